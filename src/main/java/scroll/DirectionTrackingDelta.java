package scroll;

import kotlin.jvm.functions.Function1;

/**
 * Forwards deltas to the state's handler and records the direction of whatever was consumed.
 */
public final class DirectionTrackingDelta implements DeltaFunction {
    public DirectionTrackingDelta(ScrollState state) {
        this.state = state;
    }

    @Override
    public final float applyDelta(float rawDelta) {
        // NaN is dropped before reaching the handler and counts as no movement.
        if (Float.isNaN(rawDelta)) {
            return 0f;
        }
        ScrollState state = this.state;
        // let the handler consume the delta
        float consumed = ((Number) ((Function1) state.deltaHandler).invoke(rawDelta)).floatValue();
        // consumed is a positive-movement ⇒ forward
        state.isScrollingForward.setValue(Boolean.valueOf(consumed > 0f));
        // consumed is a negative-movement ⇒ backward
        state.isScrollingBackward.setValue(Boolean.valueOf(consumed < 0f));
        // A consumed value of zero clears both direction flags.
        return consumed;
    }

    public final ScrollState state;
}
