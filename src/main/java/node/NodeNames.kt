/*
 * Gives Compose UI's modifier node interfaces and draw scope short names inside the node package.
 * Each alias is the library type itself, so its members and contracts are unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package node

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/** A modifier node in the node chain. */
typealias ComposeNodeOwner = androidx.compose.ui.node.DelegatableNode

/** Obfuscated names of Compose UI's modifier nodes, pointed at the real classes. */
typealias DrawNode = androidx.compose.ui.node.DrawModifierNode
typealias ObserverNode = androidx.compose.ui.node.ObserverModifierNode
typealias ContentDrawScope = androidx.compose.ui.graphics.drawscope.ContentDrawScope
