/*
 * Returns the rounded corners at positions 0 (top-left) and 1 (top-right) of the window insets;
 * either may be null if that corner is not rounded.
 */
package app.camera;

import android.view.RoundedCorner;
import android.view.WindowInsets;

public abstract class RoundedCorners {
    public static RoundedCorner getTopLeftCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(0);
    }

    // Intentionally empty.
    public static void noOp() {}

    public static RoundedCorner getTopRightCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(1);
    }
}
