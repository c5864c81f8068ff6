package app.toggle

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutModifierNode

/** A layout node refreshed when its toggle flips. */
abstract class ToggleNode : Modifier.Node(), LayoutModifierNode
