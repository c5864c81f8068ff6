package scroll;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.TraversableNode;

public final class ScrollableModifierNode extends Modifier.Node implements TraversableNode {
    public boolean reverseDirection;

    @Override
    public final Object getTraverseKey() {
        return DEFAULT_NODE;
    }

    public static final Object DEFAULT_NODE = new Object();

    /** Read by the drag-and-drop traversal: whether this scrollable container is enabled. */
    public boolean enabled;
}
