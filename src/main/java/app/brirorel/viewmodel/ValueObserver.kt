/*
 * Handles LiveData emissions for one target chosen by kind: toggling a prompt or a loading dialog,
 * routing after login or password reset, moving on from the forgotten-password screen, or passing
 * the value on to a ValueReceiver. Kinds 0 and 4 cast the value to Boolean, so a null or
 * non-Boolean emission throws.
 */
package app.brirorel.viewmodel

import android.os.Bundle
import androidx.lifecycle.Observer
import app.base.BaseFragment
import app.gallery.MediaUtils
import app.prelogin.navigation.NavigateToPasswordResetAction
import com.prividex.brirorel.main.MainActivity
import com.prividex.brirorel.main.settings.privacy_policy.PrivacyPolicyActivity
import com.prividex.brirorel.main.templates.CreateInstructionsActivity
import com.prividex.brirorel.prelogin.LoginFragment
import com.prividex.brirorel.prelogin.PasswordForgotFragment
import com.prividex.brirorel.prelogin.PasswordResetFragment
import com.prividex.brirorel.prelogin.PreloginActivity
import util.ValueReceiver

class ValueObserver(
    private val target: Any,
    private val kind: Int,
) : Observer<Any?> {
    override fun onChanged(previousList: Any?) {
        when (kind) {
            0 -> run {
                val _this = target as CreateInstructionsActivity
                if (previousList as Boolean) _this.promptLoader() else _this.hidePrompt()
            }
            1 -> run {
                val _this = target as LoginFragment
                // Observers are removed before leaving, so a later success emission on this view
                // lifecycle is not handled a second time.
                _this.getViewModel().successEvent.removeObservers(_this.viewLifecycleOwner)
                val user = _this.getViewModel().userStore.currentUser()
                // Only an explicit false goes to the privacy policy screen; a null user or a true
                // flag goes to the main screen.
                if (user?.hasAcceptedCookies == false) {
                    val bundle = Bundle()
                    bundle.putString("bundle_argument_source_navigation", PreloginActivity::class.simpleName)
                    MediaUtils.launchActivity(_this, PrivacyPolicyActivity::class, bundle)
                } else {
                    MediaUtils.launchActivity(_this, MainActivity::class, null)
                }
                // The host activity is finished after either launch.
                _this.activity?.finish()
            }
            2 -> run {
                val _this = target as PasswordForgotFragment
                // Navigation happens only for a non-empty email; the email and input are then
                // cleared, so a repeated emission does nothing.
                _this.passwordForgotViewModel.resetPasswordData.email?.takeIf { it.isNotEmpty() }?.let {
                    _this.navController.navigate(NavigateToPasswordResetAction(it))
                    _this.passwordForgotViewModel.resetPasswordData.email = null
                    _this.binding.emailInput.setText(null)
                }
            }
            3 -> run {
                val _this = target as PasswordResetFragment
                // Same flow as kind 1, but driven by the reset view model.
                _this.resetViewModel.successEvent.removeObservers(_this.viewLifecycleOwner)
                val user = _this.resetViewModel.userStore.currentUser()
                if (user?.hasAcceptedCookies == false) {
                    val bundle = Bundle()
                    bundle.putString("bundle_argument_source_navigation", PreloginActivity::class.simpleName)
                    MediaUtils.launchActivity(_this, PrivacyPolicyActivity::class, bundle)
                } else {
                    MediaUtils.launchActivity(_this, MainActivity::class, null)
                }
                _this.activity?.finish()
            }
            4 -> run {
                val _this = target as BaseFragment<*>
                // Shows the dialog only when the value is true and showLoading is enabled; any
                // other case dismisses it.
                if (previousList as Boolean && _this.showLoading) _this.loadingDialog.show() else _this.loadingDialog.dismiss()
            }
            else -> run {
                (target as ValueReceiver).receive(previousList)
            }
        }
    }
}
