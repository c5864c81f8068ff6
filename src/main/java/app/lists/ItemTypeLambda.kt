/*
 * Supplies a lazy list's per-item content type, giving every index the same null type.
 */
package app.lists

/**
 * The content type of the item at an index of a lazy list built from [items] (what
 * LazyListScope.items(List) passes on). Kind 1 is the default content type: null for every item,
 * so all items share one type.
 */
class ItemTypeLambda(private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    /**
     * Ignores kind, items and index alike, so any index, even one past the list's end, yields
     * null.
     */
    override fun invoke(index: Int): Any? = null
}
