/*
 * Runs the follow-up step of a dialog button, chosen by kind, on the two values captured when the
 * dialog was built. The casts assume the pairings listed in the class comment, and any kind not
 * handled, 0 included, does nothing.
 */
package app.base

import com.prividex.brirorel.main.MainActivity
import com.prividex.brirorel.main.ShootFragment
import app.camera.capture.CaptureMode
import com.prividex.brirorel.main.order.belrito.BelriToFragment
import java.io.File

/**
 * A dialog button action chosen by kind, holding the two values it needs:
 * 0: error dialog closed (first = the error, second = the screen), nothing more to do;
 * 2: notification dialog confirmed (first = MainActivity, second = the order id): open the order;
 * 3: photo-guide offer declined (first = ShootFragment, second = the capture mode): go on to the
 *    image picker with that mode;
 * 7: extra photo deleted (first = BelriToFragment, second = the file): off the checklist, the
 *    order's photos and the disk.
 */
class CloseAwaitAction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Unit {
    override fun invoke() {
        // A value of the wrong type for the kind throws ClassCastException when the button runs,
        // not when the dialog is built.
        when (kind) {
            2 -> (first as MainActivity).navigateToOrder(second as String)
            3 -> {
                val fragment = first as ShootFragment
                // shootHelper is set before the launcher runs, as the picker callback reads it.
                fragment.shootHelper = second as CaptureMode
                fragment.pickImageLauncher.launch(arrayOf<String>())
            }
            7 -> (first as BelriToFragment).run {
                val file = second as File
                // The image is removed from both lists before the file is deleted and the grid and
                // counter refresh, so updateAdapterItems and updateCountUi already see it gone.
                belriToViewModel.additionalImages.remove(file)
                sharedViewModel.storedFiles.remove(file)
                file.delete()
                updateAdapterItems()
                updateCountUi()
            }
            else -> Unit
        }
    }
}
