/*
 * Maps a raw scroll delta through a VelocityConverter: it converts and clamps the delta, lets the
 * holder's fling animation or computeVelocity adjust it, then converts the result back to a float.
 */
package scroll;

import motion.FlingAnimation;

public final class CombinedDeltaFunction implements DeltaFunction {
    public CombinedDeltaFunction(VelocityConverter converter, DeltaHolder holder) {
        this.outer = converter;
        this.inner = holder;
    }

    @Override
    public final float applyDelta(float rawDelta) {
        VelocityConverter outer = this.outer;
        long pxPerSecond = outer.toVelocity(rawDelta);
        long clamped = outer.clampVelocity(pxPerSecond);
        VelocityConverter ctx = this.inner.state;
        // Phase is set to 2 before either branch, and both branches read it. The animation path
        // runs only when there is an animation and the controller allows fling or drag.
        ctx.phase = 2;
        FlingAnimation animation = ctx.flingAnimation;
        if (animation != null && (ctx.scrollController.canFling() || ctx.scrollController.canDrag())) {
            clamped = animation.animate(clamped, ctx.phase, ctx.initialVelocity);
        } else {
            clamped = VelocityConverter.computeVelocity(ctx, ctx.scrollScope, clamped, 2);
        }
        return outer.toFloat(outer.toPixels(clamped));
    }

    public final VelocityConverter outer;
    public final DeltaHolder inner;
}
