/*
 * Pairs a replaceable decay spec for flings with the default scroll MotionDurationScale, taken
 * from ScrollableKt at construction.
 */
package scroll;

import androidx.compose.foundation.gestures.ScrollableKt;

import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.ui.MotionDurationScale;

public final class ScrollContext {
    public DecayAnimationSpec<Float> scrollable;

    public final MotionDurationScale interactionSource;

    public ScrollContext(DecayAnimationSpec<Float> scrollable) {
        this.scrollable = scrollable;
        interactionSource = ScrollableKt.getDefaultScrollMotionDurationScale();
    }
}
