/*
 * Reads the ComposeUiNode companion's node constructor and setter lambdas once into static fields,
 * so callers can pass the same function objects to the composer each time a layout node is
 * emitted. nodeFactory creates the node, and each setter takes that node plus one value to apply
 * to it.
 */
package node;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The layout node factory and setters compiled composables pass to the composer
 * (ComposeUiNode.Companion: Constructor, SetMeasurePolicy, SetResolvedCompositionLocals,
 * SetCompositeKeyHash, SetModifier).
 */
public final class NodeSetters {
    /**
     * Everything here is static, so the class is never instantiated.
     */
    private NodeSetters() {
    }

    public static final Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();

    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy =
            ComposeUiNode.Companion.getSetMeasurePolicy();

    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setCompositionLocalMap =
            ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    /**
     * The key hash is given as a boxed Integer because Function2 takes object arguments.
     */
    public static final Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash =
            ComposeUiNode.Companion.getSetCompositeKeyHash();

    public static final Function2<ComposeUiNode, Modifier, Unit> setModifier =
            ComposeUiNode.Companion.getSetModifier();
}
