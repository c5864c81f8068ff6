/*
 * Models the parts of a depth-sorted node set. Nodes expose a depth and an attached flag, a
 * comparator orders them by depth for a TreeSet, and a factory creates the map that records each
 * node's original depth.
 */
package app.node

/*
 * Stand-ins for Compose's DepthSortedSet internals (LayoutNode, its depth comparator and the lazy
 * map of original depths), named only by MultiAdapter's node-set kinds.
 */

/** Stand-in for Compose's LayoutNode as the depth-sorted set sees it. */
interface FileItem {
    val depth: Int

    fun isAttached(): Boolean
}

/** The nodes sorted by depth. */
typealias NodeTreeSet = java.util.TreeSet<FileItem>

/** Orders nodes by depth, then by identity so that distinct nodes at one depth are both kept. */
class DepthComparator(@JvmField val kind: Int) : Comparator<FileItem> {
    // Example: nodes at depths 2 and 5 compare negative, so the depth-2 node sorts first.
    override fun compare(a: FileItem, b: FileItem): Int {
        val byDepth = a.depth.compareTo(b.depth)
        // When depths are equal, identity hashes decide the order, so TreeSet does not treat
        // distinct nodes as duplicates.
        return if (byDepth != 0) byDepth else System.identityHashCode(a).compareTo(System.identityHashCode(b))
    }
}

/** The initializer of the set's lazy map of each node's original depth. */
object DepthMapInitializer {
    /**
     * Each call returns a new empty HashMap, so no two sets share a depth map.
     */
    @JvmField
    val instance: () -> MutableMap<FileItem, Int> = { HashMap() }
}
