package graphics.brush

/** Supplies the alpha of [source] for kind 0, otherwise [source] itself. */
internal class BrushSupplier(val source: Brushable, val kind: Int) : () -> Any? {
    /**
     * Kind 0 yields the alpha; any other kind yields the brushable itself.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> source.alpha
            else -> source
        }
    }
}
