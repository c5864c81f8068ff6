/*
 * Routes preferences-screen callbacks to one action chosen by the kind fixed at construction. Kind
 * 0 opens the privacy policy activity, kinds 1 to 3 navigate to a destination through the
 * fragment's navigation controller, and any other kind starts the intent carried by an
 * ActivityLaunch. For kinds 0 to 3 the Boolean argument is cast but never read.
 */
package app.ui2

import android.os.Bundle
import android.widget.Toast
import app.gallery.MediaUtils
import com.prividex.brirorel.main.MainActivity
import com.prividex.brirorel.main.settings.PreferencesFragment
import com.prividex.brirorel.main.settings.privacy_policy.PrivacyPolicyActivity
import common.MessageUtils
import launch.ActivityLaunch
import navigation.NavControllerFinder

/** Callbacks of the preferences screen, selected by [kind]. */
internal class PreferencesActionHandler(
    private val fragment: PreferencesFragment,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The cast only checks the type, so a null or non-Boolean argument throws.
                p1 as Boolean
                val bundle = Bundle().apply {
                    // The opened activity receives MainActivity's simple name as its navigation
                    // source.
                    putString("bundle_argument_source_navigation", MainActivity::class.simpleName)
                }
                MediaUtils.launchActivity(fragment, PrivacyPolicyActivity::class, bundle)
            }
            1 -> {
                p1 as Boolean
                MessageUtils.navigate(2131296333, NavControllerFinder.find(fragment))
            }
            2 -> {
                p1 as Boolean
                MessageUtils.navigate(2131296332, NavControllerFinder.find(fragment))
            }
            3 -> {
                p1 as Boolean
                MessageUtils.navigate(2131296334, NavControllerFinder.find(fragment))
            }
            else -> {
                val activityLaunch = p1 as ActivityLaunch
                // If starting the intent throws for any reason, such as no app handling it, the
                // launch's own error message is shown as a short toast instead.
                try {
                    fragment.startActivity(activityLaunch.intent)
                } catch (e: Exception) {
                    Toast.makeText(
                        fragment.context,
                        fragment.getString(activityLaunch.errorMessageId),
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
        }
        // Every branch returns Unit, so callers get no result.
        return Unit
    }
}
