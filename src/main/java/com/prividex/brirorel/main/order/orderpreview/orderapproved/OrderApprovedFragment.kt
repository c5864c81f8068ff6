/*
 * Shows a message built from the order name in the navigation arguments and offers two ways out:
 * one button opens the invoice and the other returns to the order board. The back press is
 * swallowed, so those buttons are the only exits.
 */
package com.prividex.brirorel.main.order.orderpreview.orderapproved

import com.prividex.brirorel.main.order.backToOrderBoard
import com.prividex.brirorel.main.order.approvedFragment
import com.prividex.brirorel.main.order.toInvoice
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import approval.LocalCache
import approval.OrderApprovedArgs
import app.base.BaseFragment
import app.base.KoinViewModel
import com.prividex.brirorel.R
import com.prividex.brirorel.main.MainActivity
import app.databinding2.TwoButtonBindingBase

class OrderApprovedFragment : BaseFragment<TwoButtonBindingBase>() {
    /**
     * The arguments are read lazily on first access. The order they carry supplies the name in the
     * message.
     */
    private val viewModelOwner: NavArgsLazy<OrderApprovedArgs> = this.navArgs()
    /**
     * This view model is scoped to this fragment and is used here only to return it from
     * getViewModel.
     */
    private val approvedViewModel: LocalCache by this.viewModels()


    override fun getLayoutId(): Int =
        R.layout.fragment_order_approved

    override fun getViewModel(): KoinViewModel =
        approvedViewModel

    /**
     * The cast to MainActivity throws if another activity hosts this fragment, and a null delegate
     * skips the home-button refresh. The back callback is tied to viewLifecycleOwner, so it is
     * removed with the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).getAppDelegate()?.invalidateHomeButton()
        binding.message.text =
            getString(R.string.title_upload_approved, viewModelOwner.value.order.name)
        binding.secondButton.setOnClickListener { findNavController().backToOrderBoard() }
        binding.firstButton.setOnClickListener { findNavController().toInvoice() }

        // Back presses are consumed on this screen
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
        }
    }
}
