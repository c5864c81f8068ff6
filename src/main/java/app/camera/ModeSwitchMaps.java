/*
 * Builds two ordinal-to-case tables for switch statements: FlashMode Auto and On become 1 and 2,
 * and four CaptureMode constants become 1 through 4. Any constant not listed, or missing at run
 * time so its lookup throws a swallowed NoSuchFieldError, keeps 0.
 */
package app.camera;

import app.util.FlashMode;

import app.camera.capture.CaptureMode;

public abstract class ModeSwitchMaps {
    public static final int[] captureModeMap;
    public static final int[] flashModeMap;

    static {
        int[] iArr = new int[FlashMode.values().length];
        try {
            iArr[FlashMode.Auto.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[FlashMode.On.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        flashModeMap = iArr;
        // UPLOAD is handled here but not in BelriToSwitchMap, so the two capture maps are not
        // interchangeable.
        int[] iArr2 = new int[CaptureMode.values().length];
        try {
            // SHOOT gets 1 here but 3 in BelriToSwitchMap, so a case number only means something
            // against the table that produced it.
            iArr2[CaptureMode.SHOOT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr2[CaptureMode.PHOTO_GUIDE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr2[CaptureMode.PHOTO_GUIDE_ADDITIONAL_ITEMS.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr2[CaptureMode.UPLOAD.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        captureModeMap = iArr2;
    }
}
