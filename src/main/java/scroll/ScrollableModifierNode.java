package scroll;

import modifier.BaseModifierNode;
import nodes.DefaultNodeProvider;

public final class ScrollableModifierNode extends BaseModifierNode implements DefaultNodeProvider {
    public boolean reverseDirection;

    @Override
    public final Object getDefaultNode() {
        return DEFAULT_NODE;
    }

    public static final RateLimitError DEFAULT_NODE = new RateLimitError();
}
