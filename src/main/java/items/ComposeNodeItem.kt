package items

/** An entry of an index-sorted list, searched by its [index]. */
open class ComposeNodeItem(@JvmField val index: Int)
