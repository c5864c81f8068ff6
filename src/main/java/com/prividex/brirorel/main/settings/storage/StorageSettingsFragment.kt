package com.prividex.brirorel.main.settings.storage

import android.os.Bundle
import app.base.BaseFragment
import app.ui.callbacks.CallbackDispatcher
import app.base.BaseViewModel
import com.prividex.brirorel.R
import databinding.StorageBinding
import org.koin.android.ext.android.get
import app.storage.StorageViewModel
import toolbar.ToolbarType

class StorageSettingsFragment() : BaseFragment<StorageBinding>() {

    private val storageViewModel by lazy {
        get<StorageViewModel>()
    }

    override fun getViewModel(): StorageViewModel {
        return storageViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_storage_settings
    }

    override fun setupView(savedInstanceState: Bundle?) {
        val toolbarBinding = binding.lToolbar
        setupToolbar(toolbarBinding, R.string.storage_title, ToolbarType.LARGE)
    }

    /**
     * Keeps the base observers and binds each new state to the layout while the view exists.
     */
    override fun observeState() {
        super.observeState()

        // Observing with viewLifecycleOwner drops the binding update once the view is destroyed,
        // even if the fragment lives on.
        // The loaded storage plan fills the view model's data source.
        storageViewModel.responseLiveData.observe(viewLifecycleOwner) { CallbackDispatcher(this, 2)(it) }
        storageViewModel.stateLiveData
            .observe(viewLifecycleOwner) { state ->
                binding.state = state
            }
    }
}
