/*
 * Bounds policy with default delta clamping against maxBound and a default spring fling spec.
 */
package scroll;

import androidx.compose.animation.core.AnimationSpec;

public interface ScrollBounds {

    default float clampDelta(float delta, float position, float maxBound) {
        float target = position + delta;
        // Worked example with maxBound 100 and position 90: delta 5 reaches 95, still within
        // bound, and gives 0; delta 20 overshoots to 110 and gives 10. From position 120, delta 5
        // gives 5.
        if (delta >= 0f && target <= maxBound || delta < 0f && target > maxBound) {
            delta = 0f;
        } else {
            float absDelta = (float) Math.abs(delta);
            float absTarget = (float) Math.abs(target - maxBound);
            if (!(absDelta < absTarget)) {
                delta = target - maxBound;
            }
        }
        return delta;
    }

    default AnimationSpec<Float> createFlingSpec() {
        return ScrollDefaults.defaultSpring;
    }
    ScrollDefaults defaults = ScrollDefaults.INSTANCE;
}
