package scroll;

import androidx.compose.foundation.gestures.GestureDefaults;

import animation.ScrollableHandle;
import modifier.InteractionSource;

/**
 * Carries the scrollable handle with the shared interaction source from GestureDefaults.
 */
public final class ScrollContext {
    public ScrollableHandle scrollable;

    public final InteractionSource interactionSource;

    /**
     * The handle stays mutable afterwards; the interaction source is fixed at construction.
     */
    public ScrollContext(ScrollableHandle scrollable) {
        this.scrollable = scrollable;
        interactionSource = GestureDefaults.helper;
    }
}
