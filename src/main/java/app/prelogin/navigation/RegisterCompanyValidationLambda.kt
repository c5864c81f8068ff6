/*
 * Handles two callbacks of RegisterCompanyValidationFragment, chosen by index. For index 0, a true
 * result stops observing the validation state and navigates on with the entered company name and
 * freeCompanyName set to true. A false result builds a confirm dialog whose primary action is
 * FragmentCallback with index 4. Any other index pops the back stack to a fixed destination.
 */
package app.prelogin.navigation

import app.databinding2.PaymentFormBinding
import app.gallery.MediaUtils
import callbacks.FragmentCallback
import com.prividex.brirorel.prelogin.RegisterCompanyValidationFragment
import common.MessageUtils
import dialog.ConfirmDialog

class RegisterCompanyValidationLambda(val fragment: RegisterCompanyValidationFragment, val index: Int)
    : (Boolean) -> Unit {
    override fun invoke(isInternal: Boolean) {
        when (index) {
            0 -> {
                if (isInternal) {
                    // Observers are removed before navigating, so later changes to the validation
                    // state no longer reach them for this view lifecycle.
                    fragment.validationViewModel.validationState.removeObservers(fragment.viewLifecycleOwner)
                    MediaUtils.navigate(fragment.getNavController(), RegisterCompanyValidationAction(
                        (fragment.getBinding() as PaymentFormBinding).mInputLayout.editText?.text.toString(),
                        true)
                    )
                }
                else ConfirmDialog(
                    activityContext = fragment.requireContext(),
                    content = fragment.getString(2131952253),
                    primaryButtonTitle = fragment.getString(2131952258),
                    primaryAction = FragmentCallback(fragment, 4),
                    secondaryButtonTitle = fragment.getString(2131952261)
                )
            }
            else -> MessageUtils.popBackStackTo(2131296372, fragment.getNavController())
        }

    }
}
