/*
 * Callbacks for the shooting screen, chosen by caseId. They show the announcement, start capture
 * in a chosen mode, confirm a submitted order, and build the register, computer-order and
 * free-orders-used dialogs. The capture case stores the mode in fragment.shootHelper before
 * launching pickImageLauncher, and ShootFragmentResultCallback reads it back. For users with
 * belriToUnlocked in SHOOT mode, it first offers the photo guide once.
 */
package app.main.callbacks

import android.view.View
import app.auth.response.Success
import app.base.CloseAwaitAction
import app.camera.capture.CaptureMode
import com.prividex.brirorel.R
import com.prividex.brirorel.api.model.Announcement
import com.prividex.brirorel.main.ShootFragment
import dialog.ConfirmDialog

class ShootFragmentLambda(private val fragment: ShootFragment, private val caseId:Int):
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(caseId){
            0->{
                fragment.binding.tvAnnouncement.text = (p1 as Announcement?)?.descriptionPlain
                // INVISIBLE rather than GONE keeps the announcement's space in the layout when the
                // description is null or empty.
                fragment.binding.tvAnnouncement.visibility = if ((p1 as Announcement?)?.descriptionPlain.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE

            }
            1->{
                val mode = p1 as CaptureMode
                if(mode == CaptureMode.SHOOT && fragment.getViewModel().getUser().belriToUnlocked) {
                    // The flag defaults to false and is set to true before the dialog is built.
                    // The guide offer therefore appears only on the first SHOOT choice, and later
                    // choices go straight to the launch.
                    if(!(fragment.getViewModel().getPreferences().get(false, "photo_guide_redirect") as Boolean )){
                        fragment.getViewModel().getPreferences().put(true, "photo_guide_redirect")
                        // On this path the mode is neither stored nor launched here. It is passed
                        // to CloseAwaitAction together with the fragment.
                        ConfirmDialog(
                            fragment.requireContext(),
                            null,
                            fragment.getString(R.string.photo_guide_redirect_message),
                            fragment.getString(R.string.open_guide),
                            ShootFragmentDialogLambda(fragment, 0),
                            fragment.getString(R.string.photo_guide_redirect_cancel),
                            CloseAwaitAction(3, fragment, mode)
                        )
                    }
                    else {
                        fragment.shootHelper = mode
                        // The launcher receives an empty string array.
                        fragment.pickImageLauncher.launch(arrayOf<String>())
                    }
                    return
                }
                fragment.shootHelper = mode
                fragment.pickImageLauncher.launch(arrayOf<String>())
            }
            2->{
                // Only a type check: the dialog depends on responseLiveData, not on p1.
                p1 as Success?
                if (fragment.getViewModel().responseLiveData.value!=null) {
                    ConfirmDialog(fragment.requireContext(), title = fragment.getString(
                        R.string.success),
                        message = fragment.getString(R.string.order_submit_soon),
                        buttonText =  fragment.getString(R.string.ok))
                    // Resetting the value to null after building the dialog keeps one response
                    // from producing it twice.
                    fragment.getViewModel().responseLiveData.setValue(null)
                }
            }
            3->{
                p1 as Boolean
                // Only the register button gets a handler, ShootFragmentDialogLambda case 1.
                ConfirmDialog(
                    fragment.requireContext(),
                    null,
                    fragment.getString(R.string.register_message),
                    fragment.getString(R.string.register),
                    ShootFragmentDialogLambda(fragment,1),
                    fragment.getString(R.string.continue_)
                )

            }
            4->{
                p1 as Boolean
                ConfirmDialog(fragment.requireContext(), title = fragment.getString(
                    R.string.computer_order),
                    message = fragment.getString(R.string.computer_order_message),
                    buttonText =  fragment.getString(R.string.ok))

            }
            else->{
                p1 as Boolean
                ConfirmDialog(fragment.requireContext(), message = fragment.getString(
                    R.string.free_orders_used),
                    buttonText =  fragment.getString(R.string.ok))

            }
        }
    }
}
