/*
 * Opens the syderex flow by showing shops to choose from, recording the order id from navigation
 * arguments and clearing selections left in the graph-scoped view model. The vehicle and publish
 * screens read the same syderex_graph instance, so after the reset in onViewCreated they start
 * from empty lists and no selected vehicle. Four view model streams go to ShopSelectionCallback
 * indices 0 to 3. The adapter reports picks through SelectionHandler index 3, and the confirm
 * button uses ClickListener index 18.
 */
package com.prividex.brirorel.main.syderex

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import adapters.BillinkSelectShopAdapter
import app.base.BaseBindingFragment
import app.syderex.ui.SelectShopFragmentArgs
import app.syderex.ui.ShopSelectionCallback
import app.main.callbacks.SelectionHandler
import app.ui.click.ClickListener
import com.prividex.brirorel.R
import databinding.BillinkSelectShopBinding
import app.brirorel.viewmodel.ObserverWrapper
import toolbar.ToolbarType
import app.ui.vm.SyderexViewModel

/**
 * First syderex screen; it resets the shared graph view model, so it starts a new selection flow.
 */
class SyderexSelectShopFragment: BaseBindingFragment<BillinkSelectShopBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_syderex_select_shop
    }

    lateinit var syderexSelectShopAdapter: BillinkSelectShopAdapter
    private val syderexViewModel: SyderexViewModel by navGraphViewModels(R.id.syderex_graph) { defaultViewModelProviderFactory }

    private val args: SelectShopFragmentArgs by navArgs()
    override fun getViewModel(): SyderexViewModel {
        return syderexViewModel
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        val orderId = args.orderId
        // Stores the order id from navigation arguments for later syderex steps.
        getViewModel().lastSyderexId = orderId
        syderexSelectShopAdapter = BillinkSelectShopAdapter(SelectionHandler(this, 3))
        binding.recyclerView.adapter = syderexSelectShopAdapter
        binding.confirmButton.setOnClickListener(ClickListener(this, 18))
    }

    override fun observeViewModel() {
        super.observeViewModel()
        getViewModel().shopsLoaded.observe(
            viewLifecycleOwner,
            ObserverWrapper(ShopSelectionCallback(this, 0))
        )
        getViewModel().syderexList.observe(
            viewLifecycleOwner,
            ObserverWrapper(ShopSelectionCallback(this, 1))
        )
        getViewModel().syderexResult.observe(
            viewLifecycleOwner,
            ObserverWrapper(ShopSelectionCallback(this, 2))
        )
        getViewModel().isEnabled.observe(
            viewLifecycleOwner,
            ObserverWrapper(ShopSelectionCallback(this, 3))
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.lToolbar, R.string.where_to_sell, ToolbarType.MEDIUM)
        val orderViewModel = getViewModel()
        // This block runs each time the view is created, including on return from later steps, so
        // earlier choices are dropped then too. It sets LiveData values directly, which requires
        // the main thread that onViewCreated runs on.
        with(orderViewModel) {
            syderexList.value = mutableListOf()
            orderList.value = mutableListOf()
            // sendEvent and selectedVehicle become null, which the vehicle screen treats as having
            // no remembered choice.
            sendEvent.value = null
            selectedVehicle.value = null
        }
    }

    /** The syderex flow's shared view model. */
    val mainViewModel: SyderexViewModel
        get() = syderexViewModel
}
