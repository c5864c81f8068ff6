/*
 * Shows the settings screen and routes its view model's events and one click to indexed callbacks.
 * The Koin-supplied SettingsViewModel is handed to the base class through getViewModel.
 * observeViewModel attaches four observers, each a SettingsFragmentLambda holding this fragment
 * and a distinct index, wrapped in ObserverWrapper and bound to viewLifecycleOwner so they stop
 * with the view. onViewCreated attaches a ClickListener with index 15 to valueText after the base
 * setup.
 */
package com.prividex.brirorel.main

import android.os.Bundle
import android.view.View
import app.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.base.BaseViewModel
import app.main.callbacks.SettingsFragmentLambda
import app.ui.click.ClickListener
import com.prividex.brirorel.R
import app.databinding2.TextRowBinding
import app.brirorel.viewmodel.ObserverWrapper
import app.ui.vm.SettingsViewModel

class SettingsFragment : BaseFragment<TextRowBinding>() {
    /**
     * Looked up lazily by Koin on first access, which here is getViewModel or observeViewModel.
     */
    private val settingsViewModel: SettingsViewModel by viewModel()
    override fun getLayoutId(): Int {
        return R.layout.fragment_settings
    }

    override fun getViewModel(): SettingsViewModel {
        return settingsViewModel
    }

    override fun observeViewModel() {
        super.observeViewModel()
        settingsViewModel.firstEvent.observe(
            viewLifecycleOwner,
            ObserverWrapper(
                SettingsFragmentLambda(
                    this,
                    0
                )
            )
        )
        settingsViewModel.secondEvent.observe(
            viewLifecycleOwner,
            ObserverWrapper(
                SettingsFragmentLambda(
                    this,
                    1
                )
            )
        )
        // Indices follow registration order, not the event names: fourthEvent gets 2 and
        // thirdEvent gets 3.
        settingsViewModel.fourthEvent.observe(
            viewLifecycleOwner,
            ObserverWrapper(
                SettingsFragmentLambda(
                    this,
                    2
                )
            )
        )
        settingsViewModel.thirdEvent.observe(
            viewLifecycleOwner,
            ObserverWrapper(
                SettingsFragmentLambda(
                    this,
                    3
                )
            )
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.valueText.setOnClickListener(
            ClickListener(
                this,
                15
            )
        )
    }
}
