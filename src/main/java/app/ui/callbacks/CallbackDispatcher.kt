/*
 * Runs one of many unrelated UI, view-model and setup callbacks through a single function object,
 * picking the body by the integer kind given at construction. Each branch casts the stored
 * receiver and the incoming argument to the types it expects, so a caller must pair each kind with
 * a matching receiver and argument, or the cast throws ClassCastException. Most branches act for
 * their side effects and return Unit. Some return values instead: membership tests, a regex group,
 * a new view model, or a copied rejection state.
 */
package app.ui.callbacks

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.prividex.brirorel.BriroRelApplication
import app.gallery.launchActivity
import app.gallery.MediaUtils.navigateTo
import com.prividex.brirorel.R
import com.prividex.brirorel.api.model.LocalImage
import com.prividex.brirorel.api.model.StorageResponse
import com.prividex.brirorel.main.MainActivity
import com.prividex.brirorel.main.syderex.SyderexPublishDataFragment
import com.prividex.brirorel.main.syderex.SyderexSelectCarRegistrationFragment
import com.prividex.brirorel.main.integration.IntegrationFlowFragment
import com.prividex.brirorel.main.order.FullScreenActivity
import com.prividex.brirorel.main.order.OrderActivity
import com.prividex.brirorel.main.order.orderpreview.rejectionfeedback.RejectionFeedbackFragment
import com.prividex.brirorel.main.settings.language.LanguageFragment
import com.prividex.brirorel.main.settings.privacy_policy.PrivacyPolicyActivity
import com.prividex.brirorel.main.settings.storage.StorageSettingsFragment
import com.prividex.brirorel.main.templates.backgrounds.BackgroundsFragment
import com.prividex.brirorel.main.templates.floor.FloorsFragment
import com.prividex.brirorel.main.templates.licenceplates.LicencePlatesFragment
import com.prividex.brirorel.main.templates.logo.LogoFragment
import com.prividex.brirorel.main.templates.outputsize.OutputSizeFragment
import com.prividex.brirorel.main.update.UpdateAppState
import com.prividex.brirorel.prelogin.PreloginActivity
import com.prividex.brirorel.prelogin.verification.VerificationFragment
import auth.CookieEvent
import app.auth.CookiesAcceptedEvent
import app.auth.CookiesDeclinedEvent
import response.ResponseError
import app.auth.response.Result2
import app.auth.response.Success
import app.brirorel.viewmodel.ActionRunner
import app.base.BaseFragment
import app.base.CloseAwaitAction
import app.base.UserAwareViewModel
import errors.AppError
import app.state.StateViewModel
import selection.SelectionListener
import dialog.ConfirmDialog
import di.appModule
import di.coreModule
import di.networkModule
import di.storageModule
import common.MessageUtils
import app.databinding.OpenAppUpdateAction
import app.integration.IntegrationFlowViewModel
import app.brirorel.viewmodel.ActionRunner as FragmentActionRunner
import order.editor.OrderViewModel
import delivery.DeliveryOption
import app.ui.vm.ProfileViewModel
import app.rejection2.ReasonsLoadError as RejectionCancel
import app.rejection2.RejectionEffect as RejectionEvent
import app.rejection2.RejectionState
import app.rejection2.RejectionSubmitted as RejectionSubmit
import app.rejection2.RejectionViewModel
import kotlin.collections.AbstractCollection
import kotlin.collections.AbstractMap
import kotlinx.coroutines.flow.update
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import app.ui.click.BackgroundsFragmentArgs
import floors.FloorsFragmentArgs
import app.databinding2.TapToShootBinding

// Shared callback holder: [kind] selects which callback body runs against [receiver].
class CallbackDispatcher(val receiver: Any, val kind: Int) : (Any) -> Any? {
    /**
     * Chooses the branch by kind. Any value outside 0 to 27, negative values included, falls to
     * the else branch, which treats the receiver as a page list.
     */
    override fun invoke(p: Any): Any? = when (kind) {
        // Acts only on true. It closes the current task's activity stack with finishAffinity, then
        // starts the prelogin screen from that same activity instance. A false value does nothing.
        0 -> { val it = p as Boolean
                            if (it) {
                                with(receiver as LanguageFragment) {
                                    requireActivity().finishAffinity()
                                    requireActivity().startActivity(Intent(requireActivity(), PreloginActivity::class.java))
                                }
                            }
                            Unit
                        }
        // A dialog appears only when the throwable carries a message. A null message shows
        // nothing. The title and button text come from string resources.
        1 -> { val it = p as Throwable
                            with(receiver as PrivacyPolicyActivity) {
                                it.message?.let {
                                    ConfirmDialog(this, getString(2131951783), it, getString(2131951750))
                                }
                            }
                            Unit
                        }
        // The response is cast to StorageResponse. The unlimited-storage value is written only
        // when status is true, so a false status leaves the previous value in dataSource.
        2 -> { val it = p as Success
                            val response = it.response as StorageResponse
                            if (response.status)
                                (receiver as StorageSettingsFragment).getViewModel().dataSource.value =
                                    response.unlimitedStorage
                            Unit
                        }
        // The argument is ignored and only acts as a trigger. A category id of -1 shows every
        // background. Any other id keeps only items whose assignedCategoryIds contain it. For
        // example, with id 4, items tagged [4, 7], [7] and null yield just the first. A null state
        // gives an empty list.
        3 -> { val it = p
                            with(receiver as BackgroundsFragment) {
                                val categoryId = BackgroundsFragmentArgs.fromBundle(requireArguments()).backgroundCategoryId
                                val filtered = when (categoryId) {
                                    -1 -> sharedViewModel.backgroundsState.value ?: mutableListOf()
                                    else -> sharedViewModel.backgroundsState.value?.filter {
                                        it.assignedCategoryIds?.contains(categoryId) == true
                                    } ?: mutableListOf()
                                }
                                backgroundsAdapter.submitList(filtered)
                                // The button is enabled and made fully opaque only when a
                                // background is selected. Nothing here disables it again.
                                sharedViewModel.getSelectedBackground()?.let {
                                    binding.button.apply {
                                        isEnabled = true
                                        alpha = 1.0f
                                    }
                                }
                            }
                            Unit
                        }
        // Works like the backgrounds branch, but for floors: -1 shows all floors, another id
        // filters by assignedCategoryIds, and null state becomes an empty list.
        4 -> { val it = p
                            with(receiver as FloorsFragment) {
                                val categoryId = FloorsFragmentArgs.fromBundle(requireArguments()).floorCategoryId
                                val filtered = when (categoryId) {
                                    -1 -> sharedViewModel.floorsState.value ?: mutableListOf()
                                    else -> sharedViewModel.floorsState.value?.filter {
                                        it.assignedCategoryIds?.contains(categoryId) == true
                                    } ?: mutableListOf()
                                }
                                floorsAdapter.submitList(filtered)
                                // The confirm button is enabled only once a floor selection
                                // exists.
                                sharedViewModel.getSelectedFloor()?.let {
                                    binding.button.apply {
                                        isEnabled = true
                                        alpha = 1.0f
                                    }
                                }
                            }
                            Unit
                        }
        // On a true status it reports RESULT_OK and closes the host activity. A false status
        // leaves the screen open and sets no result.
        5 -> { val it = p as Success
                            if (it.response.status) {
                                with(receiver as LicencePlatesFragment) {
                                    requireActivity().setResult(Activity.RESULT_OK)
                                    requireActivity().finish()
                                }
                            }
                            Unit
                        }
        // Same flow as the licence-plate branch, but for the logo screen: a true status finishes
        // the activity with RESULT_OK.
        6 -> { val it = p as Success
                            if (it.response.status) {
                                with(receiver as LogoFragment) {
                                    requireActivity().setResult(Activity.RESULT_OK)
                                    requireActivity().finish()
                                }
                            }
                            Unit
                        }
        7 -> { val it = p
                            with(receiver as OutputSizeFragment) {
                                // toMutableList hands the adapter a fresh list instance, so a
                                // ListAdapter does not ignore a resubmitted list. A null state
                                // submits an empty list.
                                outputSizeAdapter.submitList(templatesViewModel.outputSizesState.value?.toMutableList() ?: emptyList())
                                templatesViewModel.getSelectedOutputSize()?.let {
                                    binding.button.apply {
                                        isEnabled = true
                                        alpha = 1.0f
                                    }
                                }
                            }
                            Unit
                        }
        // Forwards the integer, usually a position or id, straight to the selection listener.
        8 -> { val it = p as Int
                            (receiver as SelectionListener).select(it)
                            Unit
                        }
        // Koin startup: it binds the application as the Android context before loading the four
        // modules, so definitions that need a context can resolve it.
        9 -> { val it = p as KoinApplication
                            with(it) {
                                androidContext(receiver as BriroRelApplication)
                                modules(listOf(coreModule, networkModule, storageModule, appModule))
                            }
                            Unit
                        }
        10 -> { val it = p
                            with(receiver as ProfileViewModel) {
                                when {
                                    message?.isEmpty() == true -> observableField.set(2131952030)
                                    message != null && Patterns.EMAIL_ADDRESS.matcher(message).matches() -> observableField.set(null)
                                    else -> observableField.set(2131951785)
                                }
                            }
                            Unit
                        }
        // Each handled cookie choice launches the next activity and then calls finishAffinity, so
        // Back cannot return to verification. A declined choice goes to the privacy policy screen,
        // tagged with the prelogin source. An accepted choice opens MainActivity with
        // CREATE_TEMPLATE set to true.
        11 -> { val it = p as CookieEvent
                            with(receiver as VerificationFragment) {
                                when (it) {
                                    CookiesDeclinedEvent -> {
                                        val bundle = Bundle()
                                        bundle.putString(
                                            "bundle_argument_source_navigation",
                                            PreloginActivity::class.simpleName
                                        )
                                        launchActivity(PrivacyPolicyActivity::class, bundle)
                                        activity?.finishAffinity()
                                    }

                                    CookiesAcceptedEvent -> {
                                        launchActivity(
                                            MainActivity::class,
                                            bundleOf(
                                                "CREATE_TEMPLATE" to true
                                            )
                                        )
                                        activity?.finishAffinity()
                                    }
                                }
                            }
                            Unit
                        }
        // The receiver is a no-argument function that is simply invoked. The argument is ignored.
        12 -> { (receiver as () -> Any?)(); Unit }
        // A ResponseError shows its own title and message and closes through CloseAwaitAction. Any
        // other throwable gets a resource title and an ActionRunner of kind 2, but only when it
        // has a message.
        13 -> { val it = p as Throwable
                            if (it is ResponseError) with(receiver as BaseFragment<*>) {
                                ConfirmDialog(requireContext(), it.title,
                                    it.message, getString(2131951750), CloseAwaitAction(0, it, this))
                            }
                            else with(receiver as BaseFragment<*>) {
                                it.message?.let { message ->
                                    ConfirmDialog(
                                        requireContext(),
                                        getString(2131951783),
                                        message,
                                        getString(2131951750),
                                        ActionRunner(this, 2)
                                    )
                                }
                            }
                            Unit
                        }
        // Paging state changes only for a Success whose meta has both currentPage and lastPage.
        // The lastPage value is stored as pageLimit. Any other result, or a partly missing meta,
        // leaves paging untouched.
        14 -> { val it = p as Result2
                            (it as? Success)?.let { success ->
                                val response = success.response
                                val currentPage = response.meta?.currentPage
                                val pageLimit = response.meta?.lastPage

                                if (currentPage != null && pageLimit != null) with(receiver as UserAwareViewModel) {
                                    this.currentPage = currentPage
                                    this.pageLimit = pageLimit
                                }
                            }
                            Unit
                        }
        // Kinds 15 and 16 return a Boolean, not Unit, so the dispatcher can act as a contains
        // predicate over a collection or a map's entries.
        15 -> { val it = p; (receiver as AbstractCollection<*>).contains(it) }
        16 -> { val it = p as Map.Entry<*, *>; (receiver as AbstractMap<*, *>).entries.contains(it) }
        // MutableStateFlow.update retries its lambda until a compare-and-set succeeds. Clearing
        // loading and setting the error therefore land together, even with concurrent writers.
        17 -> { val it = p as AppError; (receiver as StateViewModel).stateFlow.update { it1 -> it1.copy(isLoading = false, error = it) }; Unit }
        // Returns the matched group at that index, or null when the group did not participate in
        // the match.
        18 -> { val it = p as Int
                            (receiver as MatchGroupCollection).get(it)
                        }
        // Navigates from the main activity's nav controller to the update screen, carrying the
        // received update state.
        19 -> { val it = p as UpdateAppState
                            navigateTo(
                                (receiver as MainActivity).navController,
                                OpenAppUpdateAction(it)
                            )
                            Unit
                        }
        // The argument is ignored. It shows a title-less confirmation whose action is an
        // ActionRunner of kind 11 bound to this fragment.
        20 -> { val it = p
                            with(receiver as SyderexPublishDataFragment) {
                                ConfirmDialog(
                                    requireContext(),
                                    null,
                                    getString(2131951867), getString(2131951750),
                                    FragmentActionRunner(this, 11)
                                )
                            }
                            Unit
                        }
        // The unchecked cast lets any list reach the adapter. Invalidating the options menu makes
        // the action bar rebuild its menu for the new list.
        21 -> { val it = p as List<*>
                            with(receiver as SyderexSelectCarRegistrationFragment) {
                                syderexSelectCarRegistrationAdapter.submitList(it as List<Nothing>)
                                (requireActivity() as MainActivity).supportActionBar?.invalidateOptionsMenu()
                            }
                            Unit
                        }
        22 -> with(receiver as IntegrationFlowFragment) { IntegrationFlowViewModel(apiRoutes, integrationRepository) }
        // The received angle rotates the loader over 400 ms. It is also stored in orientation
        // before the preview reloads.
        23 -> { val it = p as Float
                            with(receiver as FullScreenActivity) {
                                (binding as TapToShootBinding).mLoader.animate()
                                    .rotation(it)
                                    .setDuration(400L)
                                    .start()
                                orientation = it
                                loadPreviewImage()
                            }
                            Unit
                        }
        24 -> { val it = p as List<*>
                            with(receiver as OrderActivity) {
                                // The queue is cleared first, so images from an earlier pick are
                                // not uploaded again. Null entries are skipped, and each File is
                                // wrapped with the flag true.
                                navViewModel.uploadQueue.clear()
                                it.forEach {
                                    it?.let {
                                        it as java.io.File
                                        navViewModel.uploadQueue.add(LocalImage(it, true))
                                    }
                                }
                                // Navigation runs only after the whole queue is filled.
                                navController.navigate(ActionOnlyNavDirections(R.id.recordOrderFragment))
                            }
                            Unit
                        }
        // Stores the chosen delivery option and ends the loading state in one step.
        25 -> { val it = p as DeliveryOption
                            with(receiver as OrderViewModel) {
                                deliveryOption.value = it
                                isLoading.value = false
                            }
                            Unit
                        }
        // A cancel effect pops the rejection screen off the back stack. A submitted effect shows a
        // message through MessageUtils using the nav controller. Other effects do nothing.
        26 -> { val it = p as RejectionEvent
                            when (p) {
                                RejectionCancel -> {
                                    receiver as RejectionFeedbackFragment
                                    receiver.findNavController().popBackStack()
                                }

                                RejectionSubmit -> {
                                    receiver as RejectionFeedbackFragment
                                    MessageUtils.show(
                                        2131296937,
                                        receiver.findNavController(),
                                    )
                                }
                            }
                            Unit
                        }
        // Returns a copy of the given state whose pageIndex is one past the view model's current
        // index, so 2 becomes 3. The else branch below instead returns the state with its pages
        // replaced by the receiver list.
        27 -> { val it = p as RejectionState; it.copy(pageIndex = ((receiver as RejectionViewModel).currentData() as RejectionState).pageIndex + 1) }
        else -> { val it = p as RejectionState; it.copy(pages = receiver as List<Nothing>) }
    }
}
