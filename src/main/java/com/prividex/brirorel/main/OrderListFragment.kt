/*
 * Shows a paged, pull-to-refresh list of orders backed by OrdersViewModel. A refresh happens on a
 * swipe, or at setup when the stored refresh_order flag is true. Either way it resets the
 * endless-scroll listener, sets the view model's index to 0 and paginationLoadState to 1, and then
 * fetches. The orders observer replaces the adapter's items while the list is empty or refreshing
 * and otherwise appends them as the next page, and errors go to onError and stop the spinner.
 */
package com.prividex.brirorel.main

import C.l_2
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.core.content.ContextCompat
import app.ui.list.OrderAdapter
import android.os.Bundle
import app.base.BaseFragment
import base.InstanceProvider
import com.prividex.brirorel.R
import app.databinding2.RefreshListBinding
import app.ui.click.ViewModelStoreLambda
import app.main.callbacks.EndlessScrollListener
import ui.OrderClickListener
import app.ui.vm.OrdersViewModel
import app.main.callbacks.OrderListUpdateCallback
import app.device.read

/** Shows the orders & their statuses */
class OrderListFragment: BaseFragment<RefreshListBinding>() {

    private val viewModelLazy: l_2

    init {
        val owner = lazy(InstanceProvider(this, 25))
        viewModelLazy = l_2(
            OrdersViewModel::class,
            ViewModelStoreLambda(owner, 20),
            ViewModelStoreLambda(owner, 22),
            ViewModelStoreLambda(owner, 21)
        )
    }

    /**
     * Casts viewModelLazy's value on each read.
     */
    override val viewModel: OrdersViewModel
        get() = viewModelLazy.value as OrdersViewModel

    /**
     * Stays null until setupList runs, and orderListAdapter throws if it is read before then.
     */
    private var orderAdapter: OrderAdapter? = null
    /**
     * Set in setupList and reset before every first-page load, so its scroll tracking starts again
     * with page one.
     */
    lateinit var endlessRecyclerViewScrollListener: EndlessScrollListener

    override fun getLayoutResId() = R.layout.fragment_order_list

    override fun onInitView() {}

    override fun setupList(savedInstanceState: Bundle?) {
        with(binding) {
            refreshLayout.setProgressBackgroundColorSchemeColor(
                ContextCompat.getColor(requireContext(), R.color.progress_background))
            refreshLayout.setColorSchemeColors(
                ContextCompat.getColor(requireContext(), R.color.progress))
            orderAdapter = OrderAdapter(OrderClickListener(this@OrderListFragment, 0))
            list.adapter = orderAdapter
            list.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            endlessRecyclerViewScrollListener = EndlessScrollListener(this@OrderListFragment, list.layoutManager)
            list.addOnScrollListener(endlessRecyclerViewScrollListener)
            // When the stored refresh_order flag is true, the first page loads at once with the
            // spinner showing, using the same steps as a swipe refresh.
            if (viewModel.settings().read(false, "refresh_order") as Boolean) {
                refreshLayout.isRefreshing = true
                endlessRecyclerViewScrollListener.reset()
                with(viewModel) {
                    index = 0
                    paginationLoadState = 1
                    fetchData()
                }
            }
            refreshLayout.setOnRefreshListener {
                endlessRecyclerViewScrollListener.reset()
                with(viewModel) {
                    index = 0
                    paginationLoadState = 1
                    fetchData()
                }
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each answered page is merged into the order list (with its relative times) by the update callback.
        viewModel.responseLiveData.observe(viewLifecycleOwner) { OrderListUpdateCallback(this, 1)(it) }
        // While a page loads the list shows it refreshing and asks for no other page; once loaded, the next may load.
        viewModel.loadingState.observe(viewLifecycleOwner) { OrderListUpdateCallback(this, 2)(it) }
        viewModel.orders.observe(viewLifecycleOwner) { orders ->
            with(binding) {
                // Example: an empty adapter, or a swipe that left isRefreshing true, takes the
                // first branch and replaces every item. A later page arriving with no refresh
                // pending is appended instead.
                if (orderAdapter?.data().isNullOrEmpty() || refreshLayout.isRefreshing) {
                    // Cleared before the items are set, so the next page of results is treated as
                    // an append rather than another replace.
                    refreshLayout.isRefreshing = false
                    // ArrayList copies the observed list, so the adapter keeps its own list.
                    orders?.let { orderAdapter?.setItems(ArrayList(it)) }
                } else {
                    // Sets the same load state that a refresh sets, so the scroll listener can ask
                    // for the following page.
                    viewModel.paginationLoadState = 1
                    orders?.let { orderAdapter?.addItems(ArrayList(it)) }
                }
            }
        }
        viewModel.error.observe(viewLifecycleOwner) { error ->
            onError(error)
            // Stops the spinner after an error so that the user can swipe to try again.
            binding.refreshLayout.isRefreshing = false
        }
    }

    /** The orders list adapter (set up with the list). */
    val orderListAdapter: OrderAdapter
        get() = orderAdapter!!

    // Same JVM name as the base function, so it does not clash with the viewModel getter.
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("viewModelFunction")
    override fun getViewModel(): OrdersViewModel = viewModel
}
