/*
 * Declares a draw-only Compose modifier node base that holds a pending request, or null when none
 * is pending.
 */
package app.node

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DrawModifierNode

/** An image node whose pending load request can be cleared. */
abstract class ClearableNode : Modifier.Node(), DrawModifierNode {
    @JvmField
    var pendingRequest: Any? = null
}
