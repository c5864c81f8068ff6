/*
 * Runs one of many small actions chosen by an integer kind, each bound to one target object given
 * at construction. Every branch casts the target to one specific class, so the kind and target
 * must be paired to match, or invoke fails with ClassCastException. Some branches return a value:
 * a dialog, a built parameter value, the current user or the application. The rest navigate or
 * change view-model state, then fall through to return Unit.
 */
package app.brirorel.viewmodel

import app.order.orderStatus
import android.content.Context
import android.support.v4.media.session.a_2
import app.base.KoinViewModel
import app.base.UserAwareViewModel
import app.gallery.AppDelegate
import app.gallery.MediaUtils
import app.lambdas.ActionDirections
import app.lambdas.EventLogger
import app.prelogin.navigation.RegisterCompanyValidationAction
import app.viewmodel.auth.UserViewModel
import com.prividex.brirorel.BriroRelApplication
import com.prividex.brirorel.R
import com.prividex.brirorel.main.syderex.SyderexPublishDataFragment
import com.prividex.brirorel.main.integration.IntegrationFlowFragment
import com.prividex.brirorel.main.order.FullScreenActivity
import com.prividex.brirorel.main.order.carwebintegration.CarWebIntegrationFragment
import com.prividex.brirorel.main.order.ordercreate.OrderCreateFragment
import com.prividex.brirorel.main.order.orderpreview.OrderPreviewFragment
import com.prividex.brirorel.main.order.orderpreview.rejectcompleted.RejectCompletedFragment
import com.prividex.brirorel.main.order.orderpreview.rejectionfeedback.RejectionFeedbackFragment
import com.prividex.brirorel.main.order.vehicleinformation.VehicleInformationFragment
import com.prividex.brirorel.main.settings.ProfileFragment
import com.prividex.brirorel.main.templates.CreateInstructionsActivity
import com.prividex.brirorel.main.templates.backgrounds.category.BackgroundCategoryFragment
import com.prividex.brirorel.main.templates.licenceplates.LicencePlatesFragment
import com.prividex.brirorel.main.templates.logo.LogoFragment
import com.prividex.brirorel.prelogin.RegisterCompanyValidationFragment
import com.prividex.brirorel.prelogin.RegisterFragment
import com.prividex.brirorel.prelogin.verification.VerificationFragment
import common.MessageUtils
import factory.MigrationsFactory
import navhost.NavControllerFinder

/**
 * The target is typed Any so one class can serve every kind; kind selects both the cast and the
 * action.
 */
class ActionRunner(
    private val target: Any,
    private val kind: Int,
) : () -> Any? {
    /**
     * Returns the branch's value when the branch returns one, otherwise Unit, so callers of a
     * side-effect kind get Unit rather than null.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> run {
                return AppDelegate.createTransparentDialog(target as CreateInstructionsActivity)
            }
            1 -> run {
                val _this = target as BackgroundCategoryFragment
                // Finishes the hosting activity only when the shared view model reports no
                // selection; with a selection this kind does nothing.
                if (!_this.sharedViewModel.hasSelection) {
                    _this.requireActivity().finish()
                }
            }
            2 -> run {
                (target as LicencePlatesFragment).sharedViewModel.resetLicencePlate()
            }
            3 -> run {
                // The NavController is looked up from the fragment on each call, not cached.
                MessageUtils.navigateSafely(R.id.action_logoFragment_to_logoCategoryFragment, NavControllerFinder.findNavController(target as LogoFragment))
            }
            // Navigates with the company input's current text and a false flag.
            4 -> run {
                (target as RegisterCompanyValidationFragment).apply { MediaUtils.safeNavigate(navController, RegisterCompanyValidationAction(binding.mInputLayout.editText?.text.toString(), false)) }
            }
            5 -> run {
                MessageUtils.navigateSafely(R.id.action_registerFragment_to_loginFragment, NavControllerFinder.findNavController(target as RegisterFragment))
            }
            6 -> run {
                val _this = target as VerificationFragment
                // Builds its value from the verification arguments, uuid first, then email.
                return MigrationsFactory.parametersOf(_this.args.uuid, _this.args.email)
            }
            7 -> run {
                // Kind 7 may return null when no user is stored.
                return (target as UserViewModel).userStore.currentUser()
            }
            8 -> run {
                // Unlike kind 7, a missing user throws RuntimeException("No user") instead of
                // returning null.
                return (target as UserAwareViewModel).userStore.currentUser() ?: throw RuntimeException("No user")
            }
            9 -> run {
                // The application is requested as BriroRelApplication, so the running application
                // must be that class.
                return (target as KoinViewModel).getApplication<BriroRelApplication>()
            }
            10 -> run {
                a_2.v(target as Context)
            }
            11 -> run {
                (target as SyderexPublishDataFragment).navController.navigate(ActionDirections(R.id.action))
            }
            12 -> run {
                (target as EventLogger).navigate("Request")
            }
            13 -> run {
                val _this = target as IntegrationFlowFragment
                // An order with an integration picks the first destination; a null order or a null
                // integration both pick the second.
                val directions = if (_this.args.order?.integration != null) ActionDirections(2131296408) else ActionDirections(2131296409)
                NavControllerFinder.findNavController(_this).navigate(directions)
            }
            14 -> run {
                (target as FullScreenActivity).finishWithOrientation()
            }
            15 -> run {
                (target as CarWebIntegrationFragment).apply { MessageUtils.navigateSafely(R.id.action_carWebIntegrationFragment_to_processFailedFragment, navController) }
            }
            16 -> run {
                (target as OrderCreateFragment).viewModel.resetOrder()
            }
            17 -> run {
                val _this = target as OrderPreviewFragment
                // Built from the order id and the order status, in that order.
                return MigrationsFactory.parametersOf(_this.args.orderId, _this.args.orderStatus)
            }
            18 -> run {
                val _this = target as RejectCompletedFragment
                NavControllerFinder.findNavController(_this).navigate(ActionDirections(2131296934))
            }
            19 -> run {
                val _this = target as RejectionFeedbackFragment
                // imageIds is turned into a List before being passed along.
                return MigrationsFactory.parametersOf(_this.args.orderId, _this.args.imageIds.toList())
            }
            20 -> run {
                val _this = target as VehicleInformationFragment
                MessageUtils.navigateSafely(2131296375, _this.navController)
            }
            else -> run {
                // Any kind outside 0–20, negative ones included, lands here and is treated as a
                // ProfileFragment.
                val _this = target as ProfileFragment
                _this.viewModel.processInvite()
            }
        }
        // Reached by every branch that does not return itself.
        return Unit
    }
}
