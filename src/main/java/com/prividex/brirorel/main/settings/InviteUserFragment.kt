/*
 * Builds the invite-user screen. It supplies the layout, gives the base a Koin-provided
 * ProfileViewModel, titles a large toolbar and sends errorEvent to a SettingsActionHandler created
 * with index 0.
 */
package com.prividex.brirorel.main.settings

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.base.BaseViewModel
import app.ui.callbacks.LambdaObserver
import com.prividex.brirorel.R
import app.databinding2.RegisterFormBinding
import app.ui2.SettingsActionHandler
import toolbar.ToolbarType
import app.ui.vm.ProfileViewModel

class InviteUserFragment : BaseFragment<RegisterFormBinding>() {

    /**
     * The Koin delegate resolves the view model lazily, so the same instance backs getViewModel
     * and the observer below.
     */
    private val profileViewModel: ProfileViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.fragment_invite_user
    }

    override fun getViewModel(): ProfileViewModel {
        return profileViewModel
    }

    override fun setupToolbar(savedInstance: Bundle?) {
        initToolbar(binding.lToolbar, R.string.invite_user, ToolbarType.LARGE)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        with(profileViewModel) {
            // Binding to viewLifecycleOwner clears this observer with the view and registers it
            // again whenever observeViewModel runs for a recreated view.
            errorEvent.observe(viewLifecycleOwner, LambdaObserver(SettingsActionHandler(this@InviteUserFragment, 0)))
        }
    }

}
