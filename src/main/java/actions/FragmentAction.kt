/*
 * Dispatches a dialog button's action by kind, and any kind other than 21 does nothing.
 */
package actions

import androidx.lifecycle.viewModelScope
import app.ui.vm.ProcessInviteLambda
import com.prividex.brirorel.main.settings.ProfileFragment
import kotlinx.coroutines.launch

/**
 * A dialog button action of a screen, chosen by kind:
 * 21: profile screen, account deletion confirmed: delete the account (DELETE user/removal).
 */
class FragmentAction(private val fragment: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            21 -> {
                val viewModel = (fragment as ProfileFragment).getViewModel()
                // The work is launched in viewModelScope, so it is cancelled when the view model
                // is cleared, not when the dialog closes.
                viewModel.viewModelScope.launch { ProcessInviteLambda(viewModel)(this) }
            }
            else -> Unit
        }
    }
}
