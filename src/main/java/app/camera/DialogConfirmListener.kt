/*
 * Confirm handler for the camera screen's dialogs: kind 2 navigates up from the camera, and every
 * other kind does nothing.
 */
package app.camera

import androidx.navigation.fragment.findNavController
import com.prividex.brirorel.main.order.camera.CameraFragment

/** Confirm action of the camera screen's dialogs; [kind] 2 confirms leaving the camera. */
class DialogConfirmListener(val fragment: CameraFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> fragment.findNavController().navigateUp()
            else -> Unit
        }
    }
}
