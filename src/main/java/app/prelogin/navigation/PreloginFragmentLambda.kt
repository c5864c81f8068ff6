/*
 * Handles three callbacks of PreloginFragment, chosen by index. Indexes 0 and 1 each navigate to a
 * fixed action id. Any other index picks the next activity from the stored user and then finishes
 * the hosting activity.
 */
package app.prelogin.navigation

import android.os.Bundle
import app.auth.response.Success
import app.gallery.MediaUtils
import app.lambdas.ActionDirections
import com.prividex.brirorel.main.MainActivity
import com.prividex.brirorel.main.settings.privacy_policy.PrivacyPolicyActivity
import com.prividex.brirorel.prelogin.PreloginActivity
import com.prividex.brirorel.prelogin.PreloginFragment

class PreloginFragmentLambda(val fragment: PreloginFragment, val index: Int)
    : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                fragment.getNavController().navigate(ActionDirections(2131296892))
            }
            1 -> {
                fragment.getNavController().navigate(ActionDirections(2131296342))
            }
            else -> {
                // Only a user known to have declined the cookies goes to the privacy policy
                val isTermsAccepted = (p1 as Success).let {
                    fragment.getViewModel().getPreferencesStore().getUser()?.hasAcceptedCookies != false
                }
                if (isTermsAccepted)
                    MediaUtils.launchActivity(fragment, MainActivity::class, fragment.activity?.intent?.extras)
                else {
                    val bundle = Bundle().apply {
                        putString("bundle_argument_source_navigation", PreloginActivity::class.simpleName)
                    }
                    MediaUtils.launchActivity(fragment, PrivacyPolicyActivity::class, bundle)
                }
                // Runs after either launch, so the hosting activity closes in both cases.
                fragment.activity?.finish()
            }

        }

    }
}
