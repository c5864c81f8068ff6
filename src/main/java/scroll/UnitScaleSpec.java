/*
 * DensityState with density and font scale both 1, so conversions leave values unchanged.
 */
package scroll;

import units.DensityState;

public final class UnitScaleSpec implements DensityState {
    @Override public final float getDensity() { return 1f; }
    @Override public final float getFontScale() { return 1f; }
}
