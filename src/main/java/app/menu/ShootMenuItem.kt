/*
 * Maps each shoot menu card one to one to the capture mode it starts.
 */
package app.menu

import app.camera.capture.CaptureMode

/** The cards of the shoot menu and the capture mode each one starts. */
enum class ShootMenuItem(val captureMode: CaptureMode) {
    SHOOT(CaptureMode.SHOOT),
    UPLOAD(CaptureMode.UPLOAD),
    PHOTO_GUIDE(CaptureMode.PHOTO_GUIDE)
}
