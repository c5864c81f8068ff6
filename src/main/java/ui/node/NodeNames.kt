/*
 * Local names for Compose UI's traversable and delegatable modifier-node types and for its
 * traversal action.
 */
package ui.node

/** Obfuscated names of Compose UI's modifier-node tree, pointed at the real classes. */
typealias TraversableTreeNode = androidx.compose.ui.node.TraversableNode

/**
 * The delegatable modifier-node interface.
 */
typealias DelegatableTreeNode = androidx.compose.ui.node.DelegatableNode

/** What a tree traversal does after visiting a node. */
typealias TraversalAction = androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
