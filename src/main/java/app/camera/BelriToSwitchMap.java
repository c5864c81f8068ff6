/*
 * Builds a table from CaptureMode ordinals to case numbers 1 to 3 for switch statements; any mode
 * not listed, such as UPLOAD, keeps 0.
 */
package app.camera;

import app.camera.capture.CaptureMode;

public abstract class BelriToSwitchMap {
    public static final int[] captureModeMap;

    static {
        int[] iArr = new int[CaptureMode.values().length];
        // A constant missing at run time throws NoSuchFieldError, which is swallowed so its slot
        // stays 0.
        try {
            iArr[CaptureMode.PHOTO_GUIDE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CaptureMode.PHOTO_GUIDE_ADDITIONAL_ITEMS.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[CaptureMode.SHOOT.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        captureModeMap = iArr;
    }
}
