/*
 * Plain holders shaped like a lazy list's state. A scroll position holds mutable int holders for
 * the first visible index and its offset. There are records for the visible items, and layout info
 * that carries the spacing between items.
 */
package app.list

/*
 * Stand-ins for Compose's lazy-list state internals (LazyListState, its scroll position and
 * layout info), named only by MultiAdapter's scroll-offset kind.
 */

/** Stand-in for a Compose MutableIntState read through [intValue]. */
class IntValue(@JvmField var value: Int) {
    /**
     * Reads the field each time, so a write to value shows in the next read.
     */
    fun intValue(): Int = value
}

/** Stand-in for LazyListScrollPosition: first visible item [index] and its scroll [offset]. */
class ListPosition(@JvmField val index: IntValue, @JvmField val offset: IntValue)

/** Stand-in for LazyListItemInfo. */
class VisibleItem(@JvmField val index: Int, @JvmField val offset: Int, @JvmField val size: Int)

/** Stand-in for LazyListLayoutInfo: the visible items and the spacing between them. */
class ListLayoutInfo(@JvmField val visibleItems: List<Any?>, @JvmField val spacing: Int)

/** Stand-in for LazyListState. */
class ListState(@JvmField val position: ListPosition, private var info: ListLayoutInfo) {
    /**
     * Returns the layout info the state was constructed with.
     */
    fun layoutInfo(): ListLayoutInfo = info
}
