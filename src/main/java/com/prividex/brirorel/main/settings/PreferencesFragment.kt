/*
 * Builds the preferences screen on the shared base. It supplies the layout, the Koin
 * SettingsViewModel and a large toolbar, then subscribes fifthEvent through ninthEvent. Each event
 * gets its own PreferencesActionHandler wrapped in an ObserverWrapper, and the handlers differ
 * only by an index from 0 to 4 that follows the event order.
 */
package com.prividex.brirorel.main.settings

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.prividex.brirorel.R
import app.databinding2.PreferencesFragmentBinding
import app.ui2.PreferencesActionHandler
import app.brirorel.viewmodel.ObserverWrapper
import toolbar.ToolbarType
import app.ui.vm.SettingsViewModel

class PreferencesFragment : BaseFragment<PreferencesFragmentBinding>() {

    private val settingsViewModel: SettingsViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.fragment_preferences
    }

    override fun getViewModel(): SettingsViewModel {
        return settingsViewModel
    }

    override fun setupToolbar(savedInstance: Bundle?) {
        initToolbar(binding.lToolbar, R.string.preferences, ToolbarType.LARGE)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // getViewModel returns the same delegated settingsViewModel, and every event gets a fresh
        // handler instance.
        with(getViewModel()) {
            // The index is the only thing that tells the five handlers apart. Changing one index
            // changes what that handler is given for its event, so keep each event paired with its
            // current number.
            fifthEvent.observe(viewLifecycleOwner, ObserverWrapper(22, PreferencesActionHandler(this@PreferencesFragment, 0)))
            sixthEvent.observe(viewLifecycleOwner, ObserverWrapper(22, PreferencesActionHandler(this@PreferencesFragment, 1)))
            seventhEvent.observe(viewLifecycleOwner, ObserverWrapper(22, PreferencesActionHandler(this@PreferencesFragment, 2)))
            eighthEvent.observe(viewLifecycleOwner, ObserverWrapper(22, PreferencesActionHandler(this@PreferencesFragment, 3)))
            // All five observers use viewLifecycleOwner, so they stop together when the view is
            // destroyed.
            ninthEvent.observe(viewLifecycleOwner, ObserverWrapper(22, PreferencesActionHandler(this@PreferencesFragment, 4)))
        }
    }

}
