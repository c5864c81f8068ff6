/*
 * A callback whose behaviour depends on kind: kind 0 turns the fragment's button back on, and any
 * other kind builds a ConfirmDialog from a successful response.
 */
package app.order.vehicleinfo

import app.auth.response.Success
import app.brirorel.viewmodel.ActionRunner
import app.dialog.ConfirmDialog
import app.util.getLocalizedString
import com.prividex.brirorel.R
import com.prividex.brirorel.main.order.vehicleinformation.VehicleInformationFragment

class VehicleInfoCallback(val fragment: VehicleInformationFragment, val kind: Int) : (Any?) -> Unit {

    override operator fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Sets full alpha along with isEnabled so the button also looks active.
                fragment.binding.button.isEnabled = true
                fragment.binding.button.alpha = 1f
            }
            else -> {
                // Any value that is not a Success, null included, makes this cast throw.
                val result = value as Success
                ConfirmDialog(
                    context = fragment.requireContext(),
                    title = result.response.title?.let {
                        fragment.requireContext().getLocalizedString(
                            it,
                            fragment.getString(2131951783)
                        )
                    },
                    message = fragment.requireContext().getLocalizedString(
                        result.response.message,
                        fragment.getString(R.string.default_success_message)
                    ),
                    messageOK = fragment.getString(R.string.ok),
                    onConfirm = ActionRunner(fragment, 20)
                )
            }
        }
    }
}
