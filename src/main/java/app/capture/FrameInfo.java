/*
 * Carries one frame's metadata: a nanosecond timestamp, surface configuration, close state, X and
 * Y scale factors and rotation in degrees, all set once in the constructor.
 */
package app.capture;

import app.work.SurfaceConfigs;

public final class FrameInfo {
    public final long timestampNanos;
    public final SurfaceConfigs surfaceConfig;
    /**
     * Stores a reference to the given SurfaceCloseState, whose public flags can still change after
     * this object is built.
     */
    public final SurfaceCloseState closeState;
    public final double scaleX;
    public final double scaleY;
    public final int rotationDegrees;

    public FrameInfo(long timestampNanos, SurfaceConfigs surfaceConfig, SurfaceCloseState closeState, double scaleX, double scaleY, int rotationDegrees) {
        this.timestampNanos = timestampNanos;
        this.surfaceConfig = surfaceConfig;
        this.closeState = closeState;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.rotationDegrees = rotationDegrees;
    }
}
