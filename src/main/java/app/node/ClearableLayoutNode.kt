/*
 * Declares a Compose modifier node base that both draws and measures and holds one pending request
 * slot.
 */
package app.node

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode

/** An image node that also lays out, whose pending load request can be cleared. */
abstract class ClearableLayoutNode : Modifier.Node(), DrawModifierNode, LayoutModifierNode {
    /**
     * Null means nothing is pending. The field is public and untyped, so any holder can store or
     * clear a request.
     */
    @JvmField
    var pendingRequest: Any? = null
}
