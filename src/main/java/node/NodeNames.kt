package node

/** Obfuscated names of Compose UI's modifier nodes, pointed at the real classes. */
typealias DrawNode = androidx.compose.ui.node.DrawModifierNode

typealias ObserverNode = androidx.compose.ui.node.ObserverModifierNode

typealias ContentDrawScope = androidx.compose.ui.graphics.drawscope.ContentDrawScope

typealias ComposeNodeOwner = androidx.compose.ui.node.DelegatableNode
