package ui.modifier

/** A modifier node (Modifier.Node). */
typealias BaseModifierNode = androidx.compose.ui.Modifier.Node
