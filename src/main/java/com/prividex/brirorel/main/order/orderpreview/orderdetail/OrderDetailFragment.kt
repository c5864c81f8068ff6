/*
 * Shows the details passed in through the navigation arguments. initialize sets a small toolbar
 * with the order-details title, then onViewCreated hands the details object to the binding. The
 * Koin view model is resolved on first use and is only returned to the base class.
 */
package com.prividex.brirorel.main.order.orderpreview.orderdetail

import android.os.Bundle
import android.view.View
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.navArgs
import app.base.BaseFragment
import app.base.KoinViewModel
import com.prividex.brirorel.R
import app.databinding2.OrderDetailBinding2
import details.OrderDetailArgs
import details.ReviewRepository
import org.koin.androidx.viewmodel.ext.android.getViewModel
import toolbar.ToolbarType

class OrderDetailFragment : BaseFragment<OrderDetailBinding2>() {
    private val detailViewModelOwner: NavArgsLazy<OrderDetailArgs> = this.navArgs()
    /**
     * Koin's getViewModel runs inside lazy, so the view model is resolved on first access rather
     * than when the fragment is constructed.
     */
    private val detailViewModelLazy: Lazy<ReviewRepository> = lazy { getViewModel<ReviewRepository>() }

    override fun getLayoutId(): Int =
        R.layout.fragment_order_detail

    override fun getViewModel(): KoinViewModel =
        detailViewModelLazy.value

    override fun initialize(savedInstanceState: Bundle?) {
        setToolbar(binding.lToolbar, R.string.title_order_details, ToolbarType.SMALL)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reading navArgs throws if the fragment was opened without its arguments.
        binding.setDetails(detailViewModelOwner.value.details)
    }
}
