/*
 * Routes callbacks of two screens by kind. For kind 0 the fragment must be an InviteUserFragment,
 * and a confirmation dialog is built with InviteDialogAction kinds 0 and 1 as its two actions. Any
 * other kind expects an AboutFragment and a link string, and opens that link through an app
 * chooser.
 */
package app.ui2

import android.content.Intent
import android.net.Uri
import app.base.BaseFragment
import com.prividex.brirorel.main.settings.AboutFragment
import com.prividex.brirorel.main.settings.InviteUserFragment
import dialog.ConfirmDialog

/** Callbacks of the invite-users and about screens, selected by [kind]. */
internal class SettingsActionHandler(
    private val fragment: BaseFragment<*>,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as Boolean
                // Pairing kind 0 with any other fragment type throws ClassCastException here.
                val inviteFragment = fragment as InviteUserFragment
                val context = inviteFragment.requireContext()
                ConfirmDialog(
                    context,
                    inviteFragment.getString(2131951834),
                    inviteFragment.getString(2131951833),
                    inviteFragment.getString(2131951750),
                    InviteDialogAction(inviteFragment, 0),
                    inviteFragment.getString(2131951832),
                    InviteDialogAction(inviteFragment, 1),
                )
            }
            else -> {
                // The argument must be a non-null String; otherwise this cast throws before
                // anything opens.
                val uri = Uri.parse(p1 as String)
                // A fragment that is not an AboutFragment throws here, even for a valid link.
                val context = (fragment as AboutFragment).requireContext()
                // Let the user pick the app that opens the link
                if (uri != null) {
                    context.startActivity(
                        Intent.createChooser(Intent(Intent.ACTION_VIEW, uri), context.getString(2131951872))
                    )
                }
            }
        }
        return Unit
    }
}
