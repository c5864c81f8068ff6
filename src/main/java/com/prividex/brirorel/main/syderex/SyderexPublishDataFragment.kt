/*
 * Shows the last step of the syderex flow under a medium toolbar titled share_on_marketplaces and
 * reacts when the shared view model reports a sent syderex. The view model comes from
 * syderex_graph, so this screen sees the shop, vehicle and order id chosen earlier in the same
 * graph. syderexSent is observed only for the view's lifetime.
 */
package com.prividex.brirorel.main.syderex

import android.os.Bundle
import android.view.View
import androidx.navigation.navGraphViewModels
import app.base.BaseBindingFragment
import app.base.BaseViewModel
import com.prividex.brirorel.R
import databinding.BillinkPublishDataBinding
import app.ui.callbacks.CallbackDispatcher
import app.ui.callbacks.LambdaObserver
import toolbar.ToolbarType
import app.ui.vm.SyderexViewModel

/**
 * Final syderex step; the view model is shared across syderex_graph with the shop and vehicle
 * screens.
 */
class SyderexPublishDataFragment: BaseBindingFragment<BillinkPublishDataBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_syderex_publish_data
    }

    private val syderexViewModel: SyderexViewModel by navGraphViewModels(R.id.syderex_graph) { defaultViewModelProviderFactory }
    /**
     * Widens the return type to BaseViewModel, so this class reads syderexViewModel directly when
     * it needs typed members.
     */
    override fun getViewModel(): BaseViewModel {
        return syderexViewModel
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // CallbackDispatcher index 20 selects how a sent syderex is handled.
        syderexViewModel.syderexSent.observe(
            viewLifecycleOwner,
            LambdaObserver(
                CallbackDispatcher(
                    this,
                    20
                )
            )
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.lToolbar, R.string.share_on_marketplaces, ToolbarType.MEDIUM)
    }
}
