/*
 * A traversal node exposes only a read-only flag, which is checked as each node is visited.
 */
package ui.flag

/** A node visited during a traversal that can be flagged; a flagged node stops the search. */
interface FlaggedNode {
    val isFlagged: Boolean
}
