package scroll.node;

import modifier.BaseModifierNode;
import nodes.ScrollAwareNode;
import logic.ScrollLogic;

public final class ScrollableNodeImpl extends BaseModifierNode implements ScrollAwareNode {
    public ScrollLogic scrollLogic;
}
