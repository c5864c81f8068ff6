/*
 * Requests a remeasure only when the node is a layout modifier node; any other object is ignored.
 */
package app.refresh

import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.invalidateMeasurement

/** Asks for a node to be measured again. */
object NodeRefresh {
    @JvmStatic
    fun refresh(node: Any) {
        (node as? LayoutModifierNode)?.invalidateMeasurement()
    }
}
