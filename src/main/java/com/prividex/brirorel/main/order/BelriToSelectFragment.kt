/*
 * Shows the shared order view model's completed orders in a spaced recycler list and sets up the
 * toolbar. The view model is resolved lazily from a back-stack owner, so this fragment shares its
 * state with any other screen that uses the same owner.
 */
package com.prividex.brirorel.main.order

import app.ui.list.GuideAdapter
import android.os.Bundle
import android.view.View
import app.base.BaseBindingFragment
import app.base.KoinViewModel
import bindings.GuideSelectBinding
import lifecycle.ViewModelLazy
import app.main.callbacks.SelectionHandler
import app.syderex.ui.ViewLambda
import app.syderex.ui.ViewModelLazyLambda
import recycler.SpacingItemDecoration
import app.ui.vm.StoreOrderViewModel

class BelriToSelectFragment : BaseBindingFragment<GuideSelectBinding>() {

    /**
     * The outer lazy produces the owner once. ViewModelLazy then creates or looks up the
     * StoreOrderViewModel against that owner on first access.
     */
    val orderViewModel: StoreOrderViewModel by lazy { ViewLambda(this, 7).invoke() }.let { backStackEntry ->
        ViewModelLazy(
            StoreOrderViewModel::class,
            ViewModelLazyLambda(backStackEntry, 8),
            ViewModelLazyLambda(backStackEntry, 10),
            ViewModelLazyLambda(backStackEntry, 9),
        )
    }

    override val layoutId: Int
        get() = 2131492961

    override fun getViewModel(): KoinViewModel = orderViewModel

    fun onRetry() {
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        val adapter = GuideAdapter(SelectionHandler(this, 4))

        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(requireContext()))

        // The list is submitted once, at setup. Later changes to completedOrders are not observed
        // here, so they reach the screen only when setupViews runs again.
        adapter.submitList(orderViewModel.completedOrders)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.lToolbar, 2131951824)
    }
}
