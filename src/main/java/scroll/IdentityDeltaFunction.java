/*
 * DeltaFunction that returns every delta unchanged, NaN included.
 */
package scroll;

public final class IdentityDeltaFunction implements DeltaFunction {
    @Override
    public final float applyDelta(float rawDelta) {
        return rawDelta;
    }
}
