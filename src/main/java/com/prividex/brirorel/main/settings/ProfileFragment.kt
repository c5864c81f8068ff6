/*
 * Builds the manage-profile screen with ProfileViewModel. It supplies the layout and a large
 * toolbar, then pairs profileState, updateEvent and navigateEvent with ProfileActionHandler
 * instances indexed 0 to 2. It also overrides an inherited viewModel property so that it returns
 * the same instance as getViewModel.
 */
package com.prividex.brirorel.main.settings

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.prividex.brirorel.R
import app.databinding2.ProfileFragmentBinding
import app.ui2.ProfileActionHandler
import app.brirorel.viewmodel.ObserverWrapper
import toolbar.ToolbarType
import app.ui.vm.ProfileViewModel

class ProfileFragment : BaseFragment<ProfileFragmentBinding>() {

    private val profileViewModel: ProfileViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.fragment_profile
    }

    override fun getViewModel(): ProfileViewModel {
        return profileViewModel
    }

    override fun setupToolbar(savedInstance: Bundle?) {
        initToolbar(binding.lToolbar, R.string.manage_profile, ToolbarType.LARGE)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        with(getViewModel()) {
            // The handler indices follow the order of these three events and are bound to the view
            // lifecycle, so all three stop with the view.
            profileState.observe(viewLifecycleOwner, ObserverWrapper(23, ProfileActionHandler(this@ProfileFragment, 0)))
            updateEvent.observe(viewLifecycleOwner, ObserverWrapper(23, ProfileActionHandler(this@ProfileFragment, 1)))
            navigateEvent.observe(viewLifecycleOwner, ObserverWrapper(23, ProfileActionHandler(this@ProfileFragment, 2)))
        }
    }


    /**
     * The getter is renamed for the JVM so that it does not clash with the getViewModel function
     * above. The suppression allows that rename on an override.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("viewModelProperty")
    override val viewModel: ProfileViewModel
        get() = profileViewModel
}
