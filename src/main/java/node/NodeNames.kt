@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package node

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/** A modifier node in the node chain. */
typealias ComposeNodeOwner = androidx.compose.ui.node.DelegatableNode

/** ComposeUiNode's constructor and setters, as compiled layouts emit nodes with them. */
object NodeSetters {
    @JvmField
    val nodeFactory: () -> Any = androidx.compose.ui.node.ComposeUiNode.Constructor

    @JvmField
    val setMeasurePolicy: Any.(MeasurePolicy) -> Unit =
        androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy as Any.(MeasurePolicy) -> Unit

    @JvmField
    val setCompositionLocalMap: Any.(CompositionLocalMap) -> Unit =
        androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals as Any.(CompositionLocalMap) -> Unit

    @JvmField
    val setCompositeKeyHash: Any.(Int) -> Unit =
        androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash as Any.(Int) -> Unit

    @JvmField
    val setModifier: Any.(Modifier) -> Unit =
        androidx.compose.ui.node.ComposeUiNode.SetModifier as Any.(Modifier) -> Unit
}

/** Obfuscated names of Compose UI's modifier nodes, pointed at the real classes. */
typealias DrawNode = androidx.compose.ui.node.DrawModifierNode
typealias ObserverNode = androidx.compose.ui.node.ObserverModifierNode
typealias ContentDrawScope = androidx.compose.ui.graphics.drawscope.ContentDrawScope
