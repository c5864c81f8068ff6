package modifier

/** A modifier node (Modifier.Node). */
typealias ModifierNode = androidx.compose.ui.Modifier.Node

/** Compose UI's Modifier. */
typealias Modifier2 = androidx.compose.ui.Modifier
