/*
 * Routes a posted value by switchId for the settings screen. The cases are a Boolean-triggered
 * call with the context, navigation to a posted action id, opening a posted URL string through an
 * app chooser, and sharing a plain-text message.
 */
package app.main.callbacks

import android.content.Intent
import android.net.Uri
import com.prividex.brirorel.R
import com.prividex.brirorel.main.SettingsFragment

class SettingsFragmentLambda(private val fragment: SettingsFragment, private val switchId:Int):
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(switchId){
            0->{
                // The cast only checks the type: a non-Boolean value fails with
                // ClassCastException, and the value itself is not used.
                p1 as Boolean
                android.support.v4.media.session.a_2.v(fragment.requireContext())
            }
            1->{
                // Here p1 is the navigation action id that the clicked row posts.
                val actionId = p1 as Int
                // No arguments or navigation options are passed.
                fragment.getNavController().navigate(actionId, null, null)
            }

            2->{
                val url = Uri.parse(p1 as String)
                val context = fragment.requireContext()
                if (url != null) {
                    // The chooser lets the user pick the app that views the URL, titled with the
                    // open_with string.
                    context.startActivity(
                        Intent.createChooser(
                            Intent(Intent.ACTION_VIEW, url),
                            context.getString(R.string.open_with)
                        )
                    )
                }
            }

            else->{
                p1 as Boolean
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(
                        Intent.EXTRA_TEXT,
                        fragment.getString(R.string.sms_share_msg)
                    )
                    putExtra(Intent.EXTRA_TITLE, fragment.getString(R.string.app_name))
                    type = "text/plain"
                }
                // A null title leaves the chooser with its default heading.
                val shareIntent = Intent.createChooser(sendIntent, null)
                fragment.startActivity(shareIntent)
            }
        }
    }
}
