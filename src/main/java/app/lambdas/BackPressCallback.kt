/*
 * Chooses and runs one back-press action from a numeric kind and a target object, both fixed when
 * the callback is built. Each constructor pairs a kind with the type its target must have, and
 * handleOnBackPressed casts the target back to that type. The actions either leave the screen
 * directly, return a result first, or show a confirmation dialog when unsaved photos exist. Some
 * cases swallow the back press and do nothing.
 */
package app.lambdas

import app.brirorel.viewmodel.ActionRunner
import app.bundle.BundleHelper
import app.camera.DialogConfirmListener
import app.camera.capture.CaptureMode
import app.dialog.ConfirmDialog
import app.fragment.FragmentResultHelper
import app.belrito.BelriToActionCallback
import androidx.navigation.fragment.findNavController
import androidx.activity.OnBackPressedCallback
import com.prividex.brirorel.R
import com.prividex.brirorel.main.order.FullScreenActivity
import com.prividex.brirorel.main.order.camera.CameraFragment
import com.prividex.brirorel.main.order.ordercreate.OrderCreateFragment
import com.prividex.brirorel.main.order.belrito.BelriToFragment
import com.prividex.brirorel.main.settings.privacy_policy.PrivacyPolicyActivity
import com.prividex.brirorel.main.templates.backgrounds.category.BackgroundCategoryFragment
import com.prividex.brirorel.prelogin.PreloginActivity

class BackPressCallback : OnBackPressedCallback {

    /**
     * Selects the branch in handleOnBackPressed; the secondary constructors fix it at 0, 2 or 3.
     */
    private val kind: Int
    /**
     * Must have the type that its kind's branch casts to, otherwise the cast throws.
     */
    private val target: Any

    /** [kind] selects which back action runs for [target] */
    constructor(target: Any, kind: Int) : super(true) {
        // Starts enabled. Kind 1 expects a PrivacyPolicyActivity, 4 a FullScreenActivity, 5 a
        // CameraFragment and 6 an OrderCreateFragment. Any other value besides 0, 2 and 3 falls to
        // the BelriToFragment branch.
        this.kind = kind
        this.target = target
    }

    /** Runs [function] with this callback */
    constructor(function: Function1<BackPressCallback, Unit>, enabled: Boolean) : super(enabled) {
        this.kind = 2
        this.target = function
    }

    /** NavigationController */
    constructor(controller: NavigationController) : super(false) {
        // Starts disabled, so it does not intercept back presses until it is enabled.
        this.kind = 0
        this.target = controller
    }

    /** BackgroundCategoryFragment; [fragment] is not used */
    constructor(action: ActionRunner, fragment: BackgroundCategoryFragment) : super(true) {
        this.kind = 3
        this.target = action
    }

    override fun handleOnBackPressed() {
        when (kind) {
            /** CameraFragment */
            5 -> {
                val fragment = target as CameraFragment
                // Capture modes not listed here do nothing, so the back press is consumed without
                // leaving the screen.
                when (fragment.cameraViewModel.captureMode) {
                    CaptureMode.CAPTURE_MODE_REF, CaptureMode.CAPTURE_MODE_ADVANCED_REF ->
                        if (fragment.cameraViewModel.capturedPhotos.isNotEmpty())
                            ConfirmDialog(
                                fragment.requireContext(),
                                fragment.getString(R.string.dialog_title_warning),
                                fragment.getString(R.string.photo_guide_exit_warning_msg),
                                fragment.getString(R.string.common_yes),
                                DialogConfirmListener(fragment, 2),
                                fragment.getString(R.string.common_no)
                            )
                        else
                            fragment.findNavController()
                                .navigateUp()

                    CaptureMode.CAPTURE_MODE_GUIDE -> {
                        // The result is set before navigateUp so the previous screen can receive
                        // the refresh flag under the same key.
                        FragmentResultHelper.setFragmentResult(
                            BundleHelper.bundleOf("REFRESH_PHOTO_GUIDE" to true),
                            fragment,
                            "REFRESH_PHOTO_GUIDE"
                        )
                        fragment.findNavController().navigateUp()
                    }

                    else -> Unit
                }
            }

            /** OrderCreateFragment */
            6 -> (target as OrderCreateFragment).activity?.finish()

            /** BackgroundCategoryFragment */
            3 -> (target as ActionRunner).invoke()

            /** Stored function, called with this callback */
            2 -> (target as Function1<BackPressCallback, Unit>).invoke(this)

            /** FullScreenActivity */
            4 -> {
                val activity = target as FullScreenActivity

                // Writes the current orientation into the activity's own intent, which is then
                // returned as the result data.
                activity.intent.putExtra("orientation", activity.orientation)
                // Result code 901 is set before finish so that the caller receives it.
                activity.setResult(901, activity.intent)
                activity.finish()
            }

            /** PrivacyPolicyActivity */
            1 -> {
                val activity = target as PrivacyPolicyActivity
                // Holds the name of the screen that opened this activity, or null when the extra
                // is absent.
                val sourceName = activity.intent.getStringExtra("bundle_argument_source_navigation")

                // When opened from PreloginActivity the back press is swallowed. A missing extra
                // gives null, which differs from the name, so the activity finishes.
                if (sourceName != PreloginActivity::class.simpleName)
                    activity.finish()
            }

            /** NavigationController */
            0 -> (target as NavigationController).popBackStack()

            /** BelriToFragment */
            else -> {
                val fragment = target as BelriToFragment
                // Finds the first photo guide that already has a file, if any.
                val belriTo =
                    fragment.belriToViewModel.photoGuides.find { it.photoFile != null }

                // Navigates up without asking only when no guide has a file and no photos were
                // added. One photo anywhere triggers the dialog.
                if (belriTo == null && fragment.belriToViewModel.addedPhotos.isEmpty()) {
                    fragment.eventLogger
                        .navigateUp()
                } else {
                    ConfirmDialog(
                        fragment.requireContext(),
                        fragment.getString(R.string.dialog_title_warning),
                        fragment.getString(R.string.photo_guide_exit_warning_msg),
                        fragment.getString(R.string.common_yes),
                        BelriToActionCallback(fragment, 2),
                        fragment.getString(R.string.common_no)
                    )
                }
            }
        }
    }
}
