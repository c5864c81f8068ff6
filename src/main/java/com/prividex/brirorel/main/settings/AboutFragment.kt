/*
 * Builds the about screen on the shared fragment base. It supplies the layout, gives the base a
 * Koin-provided SettingsViewModel, titles a large toolbar and routes fourthEvent to a
 * SettingsActionHandler.
 */
package com.prividex.brirorel.main.settings

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.base.BaseViewModel
import app.ui.callbacks.LambdaObserver
import com.prividex.brirorel.R
import app.databinding2.AboutFragmentBinding
import app.ui2.SettingsActionHandler
import toolbar.ToolbarType
import app.ui.vm.SettingsViewModel

class AboutFragment : BaseFragment<AboutFragmentBinding>() {

    /**
     * The Koin delegate resolves the view model lazily on first access, so getViewModel and
     * observeViewModel both use the same instance.
     */
    private val settingsViewModel: SettingsViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.fragment_about
    }

    override fun getViewModel(): SettingsViewModel {
        return settingsViewModel
    }

    override fun setupToolbar(savedInstance: Bundle?) {
        initToolbar(binding.lToolbar, R.string.about, ToolbarType.LARGE)
    }

    override fun observeViewModel() {
        // The base class's observation setup runs first, and this override only adds to it.
        super.observeViewModel()

        with(settingsViewModel) {
            // The observer is tied to the view's lifecycle rather than the fragment's, so it stops
            // when the view is destroyed and is added again for each new view.
            fourthEvent.observe(viewLifecycleOwner, LambdaObserver(SettingsActionHandler(this@AboutFragment, 1), 0.toByte()))
        }
    }

}
