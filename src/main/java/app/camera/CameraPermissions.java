/*
 * Holds the runtime permissions to request, here only the camera permission.
 */
package app.camera;

public abstract class CameraPermissions {
    public static final String[] permissions;

    static {
        String[] strArr = new String[1];
        strArr[0] = "android.permission.CAMERA";
        permissions = strArr;
    }
}
