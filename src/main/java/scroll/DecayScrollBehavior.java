/*
 * Scroll bounds with a fixed 125 ms eased tween for flings, and a clampDelta that subtracts a
 * bound-based amount from the delta.
 */
package scroll;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.CubicBezierEasing;

public final class DecayScrollBehavior implements ScrollBounds {
    public final AnimationSpec flingSpec = AnimationSpecKt.tween(125, 0, new CubicBezierEasing(0.25f, 0.1f, 0.25f, 1f));

    @Override
    public final float clampDelta(float delta, float position, float maxBound) {
        float movement = (float) Math.abs(position + delta - delta);
        float damped = 0.3f * maxBound - 0f * movement;
        // Worked example with maxBound 100, delta 10: at position 50, movement is 50, damped is 30
        // and the result is -20. At position 80, 70 < 80, so damped becomes 20 and the result is
        // -10.
        if (movement <= maxBound && (maxBound - damped) < movement) {
            damped = maxBound - movement;
        }
        return delta - damped;
    }

    @Override public final AnimationSpec<Float> createFlingSpec() {
        return this.flingSpec;
    }
}
