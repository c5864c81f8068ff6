/*
 * Invalidates a node's semantics when it is a semantics modifier node, and does nothing for any
 * other object.
 */
package app.invalidation

import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.invalidateSemantics

/** Marks a node's semantics as changed. */
object NodeUpdates {
    @JvmStatic
    fun update(node: Any) {
        (node as? SemanticsModifierNode)?.invalidateSemantics()
    }
}
