/*
 * Sends a click to one of many screen-specific handlers chosen by an integer action, casting the
 * stored target to the type that action expects. Most branches navigate to a numeric destination
 * id through the target's navigation controller. The licence-plate and logo branches read a
 * confirmation state and a shared view model to choose between navigating, saving, or asking once
 * through a confirmation dialog. If the action and the target type do not match, the cast fails
 * when the click happens. Any unmatched action falls through to the vehicle-information refresh.
 */
package app.ui.click

import android.app.Activity
import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.viewModelScope
import com.prividex.brirorel.api.model.Image
import com.prividex.brirorel.main.SettingsFragment
import com.prividex.brirorel.main.TemplateListFragment
import com.prividex.brirorel.main.syderex.SyderexSelectCarRegistrationFragment
import com.prividex.brirorel.main.syderex.SyderexSelectShopFragment
import com.prividex.brirorel.main.order.FullScreenActivity
import com.prividex.brirorel.main.order.LocalImageSelectorFragment
import com.prividex.brirorel.main.order.carwebintegration.CarWebIntegrationFragment
import com.prividex.brirorel.main.order.ordercomplete.OrderCompleteFragment
import com.prividex.brirorel.main.order.orderpreview.orderrejected.OrderRejectedFragment
import com.prividex.brirorel.main.order.vehicleinformation.VehicleInformationFragment
import com.prividex.brirorel.main.templates.CreateInstructionsActivity
import com.prividex.brirorel.main.templates.backgrounds.BackgroundsFragment
import com.prividex.brirorel.main.templates.backgrounds.category.BackgroundCategoryFragment
import com.prividex.brirorel.main.templates.floor.FloorsFragment
import com.prividex.brirorel.main.templates.floor.category.FloorCategoryFragment
import com.prividex.brirorel.main.templates.licenceplates.LicencePlatesFragment
import com.prividex.brirorel.main.templates.licenceplates.chooselicenceplates.ChooseLicencePlatesFragment
import com.prividex.brirorel.main.templates.logo.LogoFragment
import com.prividex.brirorel.main.templates.logo.chooselogo.ChooseLogoFragment
import com.prividex.brirorel.main.templates.logo.ralratra.RalraTraFragment
import com.prividex.brirorel.main.templates.outputsize.OutputSizeFragment
import com.prividex.brirorel.utils.fullscreenimage.FullScreenImageViewActivity
import com.google.android.material.datepicker.m_2
import common.MessageUtils
import dialog.ConfirmDialog
import input.CallbackHolder
import input.ClearableEditText
import input.PasswordInput
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navhost.NavControllerFinder
import androidx.navigation.fragment.findNavController
import app.lambdas.ActionDirections
import navutil.NavigationHelper
import app.order.OrderImageViewHolder
import app.rejection.OpenRejectionFeedbackAction
import app.rejection.RejectImage
import app.rejection.RejectImageViewHolder
import settings.SettingsActionDirections
import app.selection.SelectionState
import androidx.navigation.fragment.navArgs
import app.rejection.OrderRejectedArgs

/**
 * Shared click handler for many screens: [action] selects the handler and
 * [target] is the screen or view holder it acts on.
 */
class ClickListener(val target: Any, val action: Int) : View.OnClickListener {
    /**
     * The view argument is never read: every branch acts only on target, so one instance behaves
     * the same on whatever view it is attached to.
     */
    override fun onClick(view: View) {
        when (action) {
            // Actions 0 to 3 and 9 differ only in target type and destination id; each finds the
            // fragment's controller and passes it to MessageUtils.navigate.
            0 -> MessageUtils.navigate(2131296311, NavControllerFinder.find(target as BackgroundsFragment))

            1 -> MessageUtils.navigate(2131296310, NavControllerFinder.find(target as BackgroundCategoryFragment))

            2 -> MessageUtils.navigate(2131296331, NavControllerFinder.find(target as FloorsFragment))

            3 -> MessageUtils.navigate(2131296330, NavControllerFinder.find(target as FloorCategoryFragment))

            // When confirmed, the first true check wins: ready to submit navigates, ready to
            // upload saves, firstTime asks once, and anything else saves. For example, with
            // neither ready flag set and firstTime true, a dialog is built instead of saving.
            4 -> {
                val fragment = target as LicencePlatesFragment
                // Only an explicit true counts as confirmed; a null or false value takes the
                // unconfirmed branch.
                if ((fragment.viewModel as SelectionState).confirmation.value == true) {
                    fragment.sharedViewModel.setConfirmed(true)
                    if (fragment.sharedViewModel.isReadyToSubmit) {
                        MessageUtils.navigate(2131296350, NavControllerFinder.find(fragment))
                    } else if (fragment.sharedViewModel.isReadyToUpload) {
                        fragment.sharedViewModel.save()
                    } else if (fragment.sharedViewModel.firstTime) {
                        // Asked only once: the flag is cleared before the dialog is shown
                        fragment.sharedViewModel.firstTime = false
                        // Save is handed to the dialog as its callback, so this click saves
                        // nothing itself; a later click finds firstTime false and saves directly.
                        ConfirmDialog(
                            fragment.requireContext(),
                            fragment.getString(2131951703),
                            fragment.getString(2131951702),
                            fragment.getString(2131951750),
                            { fragment.sharedViewModel.save() }
                        )
                    } else {
                        fragment.sharedViewModel.save()
                    }
                } else {
                    // Unconfirmed: the flag is cleared and save runs without navigating.
                    fragment.sharedViewModel.setConfirmed(false)
                    fragment.sharedViewModel.save()
                }
            }

            5 -> (target as ChooseLicencePlatesFragment).apply { sharedViewModel.save() }

            // Follows action 4 but for logos, using setPending. Apart from the hasLogo case, every
            // confirmed path reaches the same destination id; on the firstTime path that
            // navigation is only deferred to the dialog callback.
            6 -> {
                val fragment = target as LogoFragment
                if (fragment.viewModel.confirmation.value == true) {
                    fragment.sharedViewModel.setPending(true)
                    if (fragment.sharedViewModel.hasLogo()) {
                        MessageUtils.navigate(2131296352, NavControllerFinder.find(fragment))
                    } else if (fragment.sharedViewModel.hasRalraTra()) {
                        MessageUtils.navigate(2131296354, NavControllerFinder.find(fragment))
                    } else if (fragment.sharedViewModel.firstTime) {
                        // Asked only once: the flag is cleared before the dialog is shown
                        fragment.sharedViewModel.firstTime = false
                        ConfirmDialog(
                            fragment.requireContext(),
                            fragment.getString(2131951703),
                            fragment.getString(2131951702),
                            fragment.getString(2131951750),
                            { MessageUtils.navigate(2131296354, NavControllerFinder.find(fragment)) }
                        )
                    } else {
                        MessageUtils.navigate(2131296354, NavControllerFinder.find(fragment))
                    }
                } else {
                    // With an image, pending is cleared and navigation moves on. Without one,
                    // selectedLogo is nulled before save, so save sees no logo.
                    if (fragment.sharedViewModel.hasImage()) {
                        fragment.sharedViewModel.setPending(false)
                        MessageUtils.navigate(2131296353, NavControllerFinder.find(fragment))
                    } else {
                        fragment.sharedViewModel.selectedLogo = null
                        fragment.sharedViewModel.save()
                    }
                }
            }

            // Actions 7 and 8 repeat the unconfirmed logic of action 6, with their own destination
            // ids, and leave pending untouched.
            7 -> {
                val fragment = target as ChooseLogoFragment
                if (fragment.sharedViewModel.hasImage()) {
                    MessageUtils.navigate(2131296323, NavControllerFinder.find(fragment))
                } else {
                    fragment.sharedViewModel.selectedLogo = null
                    fragment.sharedViewModel.save()
                }
            }

            8 -> {
                val fragment = target as RalraTraFragment
                if (fragment.sharedViewModel.hasImage()) {
                    MessageUtils.navigate(2131296355, NavControllerFinder.find(fragment))
                } else {
                    fragment.sharedViewModel.selectedLogo = null
                    fragment.sharedViewModel.save()
                }
            }

            9 -> MessageUtils.navigate(2131296367, NavControllerFinder.find(target as OutputSizeFragment))

            10 -> {
                val clearable = target as ClearableEditText
                val editText = clearable.editText
                // Nothing happens without an edit text. onCleared runs only after the text is
                // emptied.
                if (editText != null) {
                    editText.text?.clear()
                    clearable.onCleared()
                }
            }

            11 -> (target as CallbackHolder).handleClick()

            12 -> {
                val input = target as PasswordInput
                val editText = input.editText
                if (editText != null) {
                    // The cursor end is captured before the swap and restored after it; a negative
                    // value means there is no selection, and then nothing is restored.
                    val selectionEnd = editText.selectionEnd
                    // The current method decides the toggle: a PasswordTransformationMethod is
                    // removed, and anything else, including null, gets the password mask.
                    if (editText.transformationMethod is PasswordTransformationMethod) {
                        editText.transformationMethod = null
                    } else {
                        editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) editText.setSelection(selectionEnd)
                    input.updateVisibility()
                }
            }

            13 -> (target as FullScreenImageViewActivity).mViewer.show()

            14 -> {
                (target as m_2).h()
                // h() does not return normally
                throw NullPointerException()
            }

            15 -> NavControllerFinder.find(target as SettingsFragment).navigate(SettingsActionDirections(null))

            // Starts CreateInstructionsActivity through the fragment's launcher; requireContext
            // throws if the fragment is not attached.
            16 -> (target as TemplateListFragment).pickTemplateLauncher.launch(Intent(target.requireContext(), CreateInstructionsActivity::class.java))

            // Actions 17, 18 and 20 navigate through findNavController with an ActionDirections
            // wrapping the id, rather than through NavControllerFinder.
            17 -> (target as SyderexSelectCarRegistrationFragment).findNavController().navigate(ActionDirections(2131296335))

            18 -> (target as SyderexSelectShopFragment).findNavController().navigate(ActionDirections(2131296336))

            19 -> (target as FullScreenActivity).finishWithOrientation()

            20 -> (target as LocalImageSelectorFragment).findNavController().navigate(ActionDirections(2131296351))

            21 -> {
                val fragment = target as CarWebIntegrationFragment
                val vm = fragment.viewModel
                // orderId is read when the click happens, before the coroutine starts, so the job
                // submits the id as it was at click time. The launch is tied to viewModelScope and
                // is cancelled when the view model is cleared.
                val id = vm.orderId
                vm.viewModelScope.launch(Dispatchers.Main) { vm.submitJob(id) }
            }

            22 -> {
                val fragment = target as OrderCompleteFragment
                // If the fragment has no activity, neither step runs. The result is set before
                // finish so that it goes back with the closing activity.
                fragment.activity?.setResult(Activity.RESULT_OK)
                fragment.activity?.finish()
            }

            23 -> {
                val fragment = target as OrderImageViewHolder
                fragment.onImageClick.invoke(fragment.position(), fragment.binding.imgPreview)
            }

            24 -> (target as RejectImageViewHolder).onRejectImageClick(target.position())

            25 -> {
                val fragment = target as OrderRejectedFragment
                // The argument images and the adapter's currentList are matched by index, so they
                // must share order and length, and every row must be a RejectImage. For example,
                // images [a, b, c] with rows 0 and 2 selected gives [a, c].
                val images = mutableListOf<Image>()
                // Keep only the images whose rows are selected in the adapter
                fragment.navArgs<OrderRejectedArgs>().value.images.forEachIndexed { index, image ->
                    if ((fragment.orderRejectAdapter.currentList[index] as RejectImage).isSelected) {
                        images.add(image)
                    }
                }
                val navController = fragment.findNavController()
                val order = fragment.navArgs<OrderRejectedArgs>().value.order
                // Only the order id and the filtered images are passed on; an empty array is sent
                // when no row is selected.
                NavigationHelper.navigate(navController, OpenRejectionFeedbackAction(order.id, images.toTypedArray()))
            }

            else -> (target as VehicleInformationFragment).vehicleViewModel.fetchData()
        }
    }
}
