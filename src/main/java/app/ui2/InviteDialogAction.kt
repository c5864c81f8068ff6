/*
 * Runs one of the invite-sent dialog's two button actions on its fragment.
 */
package app.ui2

import com.prividex.brirorel.main.settings.InviteUserFragment

/**
 * Buttons of the "invite sent" dialog: 0 (OK) goes back to the settings; 1 stays to invite
 * someone else, with the email cleared.
 */
internal class InviteDialogAction(private val fragment: InviteUserFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Every kind other than 0 falls to the else branch.
            0 -> fragment.getNavController().navigateUp()
            else -> {
                fragment.getViewModel().message = null
                // invalidateAll makes the binding re-evaluate every expression, so the cleared
                // message shows.
                fragment.binding.invalidateAll()
            }
        }
    }
}
