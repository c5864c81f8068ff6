/*
 * Shows one order's CarWeb integration screen. The order from the navigation args titles the
 * toolbar and gives the view model its order id and current integration status. After that the
 * view model drives the screen: each state URL it emits opens through an ACTION_VIEW intent, and
 * each error code raises a generic toast. Tapping the state button asks the view model to connect.
 * Tapping a thumbnail opens that item's full preview with a shared-element transition.
 */
package com.prividex.brirorel.main.order.carwebintegration

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.order.OrderImageAdapter
import app.base.BaseFragment
import carweb.CarWebIntegrationFragmentArgs
import carweb.CarWebIntegrationViewModel
import com.prividex.brirorel.R
import databinding.CarWebIntegrationBinding
import dimens.computeThumbnailSize
import toolbar.ToolbarType

class CarWebIntegrationFragment :
    BaseFragment<CarWebIntegrationBinding>() {
    override val layoutId = R.layout.fragment_carweb_integration

    private val args by navArgs<CarWebIntegrationFragmentArgs>()
    override val viewModel by viewModels<CarWebIntegrationViewModel>()
    private lateinit var orderPreviewAdapter: OrderImageAdapter

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {
            stateUrl.observe(viewLifecycleOwner) { url ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
            // The error's value is ignored, and every emission shows the same message.
            codeError.observe(viewLifecycleOwner) {
                Toast.makeText(requireContext(), R.string.global_error, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(
            binding.lToolbar, getString(
                R.string.order_number,
                args.order.name
            ), ToolbarType.SMALL
        )
        viewModel.orderId = args.order.id
        viewModel.updateCarWebIntegrationStatus(args.order.getCarWebIntegrationStatus())
        // Thumbnails are sized from resources. The click callback receives the clicked item and
        // its image view.
        orderPreviewAdapter = OrderImageAdapter(
            resources.computeThumbnailSize()
        ) { order, imageView ->
            val extras = FragmentNavigatorExtras(
                imageView to "full_image_preview"
            )
            // The clicked image view is paired with the name full_image_preview, and the preview
            // screen must use the same transition name for the shared-element animation to run.
            findNavController().navigate(
                CarWebIntegrationDirections
                    .toGalleryItemPreview(order),
                extras
            )
        }
        binding.thumbnailRecycler.run {
            adapter = orderPreviewAdapter
        }
        binding.stateBtn.setOnClickListener {
            viewModel.connectToCarWeb()
        }
    }
}
