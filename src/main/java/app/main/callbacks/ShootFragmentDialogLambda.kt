/*
 * Runs the shoot menu's dialog button actions. The kind chooses between starting the photo-guide
 * image pick and refetching the view model's data.
 */
package app.main.callbacks

import app.camera.capture.CaptureMode
import com.prividex.brirorel.main.ShootFragment

/**
 * Dialog buttons of the shoot menu: 0 "open guide" in the photo-guide redirect dialog (shoot with
 * the photo guide instead), 1 "register" (unlock the photo guides: POST guides/unlock).
 */
class ShootFragmentDialogLambda(private val fragment: ShootFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Any kind other than 0 falls to the fetch branch.
        when (kind) {
            0 -> {
                // The capture mode is set before the picker starts, so it is already in place when
                // a result comes back.
                fragment.shootHelper = CaptureMode.PHOTO_GUIDE
                fragment.pickImageLauncher.launch(arrayOf<String>())
            }
            else -> fragment.getViewModel().fetchData()
        }
    }
}
