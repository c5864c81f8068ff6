package scroll;

import units.ScaleFactors;

public final class UnitScaleSpec implements ScaleFactors {
    @Override public final float getBaseScale() { return 1f; }
    @Override public final float getSecondaryScale() { return 1f; }
}
