/*
 * Kind 8 casts a to w_2 and returns its initialization future; any other kind returns a unchanged.
 */
package D0

/** A deferred step over [a] chosen by [kind] (8: the CameraX instance's initialization future). */
class g_2(@JvmField val a: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        8 -> (a as B.w_2).initializeFuture()
        else -> a
    }
}
