/*
 * Routes profile-screen callbacks by kind. Kind 0 handles a Success response, kind 1 passes the
 * context to a_2.v, and any other kind builds a confirmation dialog whose action is FragmentAction
 * kind 21.
 */
package app.ui2

import actions.FragmentAction
import app.auth.response.Success
import com.prividex.brirorel.main.settings.ProfileFragment
import dialog.ConfirmDialog

/** Callbacks of the profile screen, selected by [kind]. */
internal class ProfileActionHandler(
    private val fragment: ProfileFragment,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // A null argument does nothing. A non-null Success resets profileState before the
            // dialog is built, so anything reading that state afterwards sees null.
            0 -> if ((p1 as Success?) != null) {
                // Clear the stored response
                fragment.getViewModel().profileState.value = null
                val context = fragment.requireContext()
                // Only texts are passed here and no action, unlike the else branch.
                ConfirmDialog(
                    context,
                    fragment.getString(2131951915),
                    fragment.getString(2131951916),
                    fragment.getString(2131951750),
                )
            }
            1 -> {
                p1 as Boolean
                val context = fragment.requireContext()
                android.support.v4.media.session.a_2.v(context)
            }
            else -> {
                // The Boolean is cast for its type only; null or another type throws.
                p1 as Boolean
                val context = fragment.requireContext()
                ConfirmDialog(
                    context,
                    fragment.getString(2131951692),
                    fragment.getString(2131951695),
                    fragment.getString(2131951694),
                    FragmentAction(fragment, 21),
                    fragment.getString(2131951693),
                )
            }
        }
        return Unit
    }
}
