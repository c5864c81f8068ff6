/*
 * Modifier node that implements ScrollAwareNode and holds a mutable ScrollLogic reference.
 */
package scroll.node;

import androidx.compose.ui.Modifier;
import nodes.ScrollAwareNode;
import androidx.compose.foundation.gestures.ScrollLogic;

public final class ScrollableNodeImpl extends Modifier.Node implements ScrollAwareNode {
    public ScrollLogic scrollLogic;
}
