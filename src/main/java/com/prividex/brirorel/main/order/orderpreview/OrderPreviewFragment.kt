package com.prividex.brirorel.main.order.orderpreview

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import app.base.BaseFragment
import com.prividex.brirorel.R
import databinding.OrderPreviewBinding
import app.order.OrderImageAdapter
import app.order.OrderPreviewFragmentArgs
import preview.OrderPreviewViewModel
import utils.TabSelectedListener
import utils.computeThumbnailSize
import utils.openFullScreenImage
import androidx.navigation.NavController
import app.order.OrderViewModel
import com.bumptech.glide.Glide

class OrderPreviewFragment : BaseFragment<OrderPreviewBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_order_preview

    private lateinit var originalsAdapter: OrderImageAdapter
    private lateinit var editsAdapter: OrderImageAdapter

    val args: OrderPreviewFragmentArgs by navArgs()

    override val viewModel: OrderPreviewViewModel by lazy {
        getViewModel<OrderPreviewViewModel> { parametersOf(args.order, args.orderId) }
    }

    override fun observeViewModel() {
        super.observeViewModel()


        viewModel.details.observe(viewLifecycleOwner) { _ ->
        }


        viewModel.originals.observe(viewLifecycleOwner) { data ->
            originalsAdapter.updateImages(data)
            updateEmptyState()
        }

        viewModel.edits.observe(viewLifecycleOwner) { data ->
            editsAdapter.updateImages(data)
            updateEmptyState()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // The listener reads the adapters when a tab is selected; they are assigned just
            // below, before any user selection can happen.
            tabs.addOnTabSelectedListener(TabSelectedListener {
                listOfImages.adapter =
                    if (tabs.selectedTabPosition == 0) originalsAdapter else editsAdapter
                updateEmptyState()
            })

            originalsAdapter = OrderImageAdapter(resources.computeThumbnailSize(), ::onImageClick)
            editsAdapter = OrderImageAdapter(resources.computeThumbnailSize(), ::onImageClick)

            // The list starts on whichever tab is selected when the view is built.
            listOfImages.adapter =
                if (tabs.selectedTabPosition == 0) originalsAdapter else editsAdapter
        }
    }

    fun updateEmptyState() {
        binding.apply {
            // The empty state shows only on the edits tab after loading finishes and the edit list
            // is known to be empty; a null list counts as not empty.
            val emptyVisibility = (
                if (
                    tabs.selectedTabPosition == 1
                    && viewModel.loaded
                    && viewModel.edits.value?.isEmpty() == true
                ) View.VISIBLE else View.GONE
            )
            // The list and the empty state are always shown exclusively of each other.
            listOfImages.setVisibility(
                if (emptyVisibility == View.VISIBLE) View.GONE else View.VISIBLE
            )
        }
    }

    private fun onImageClick(position: Int, sharedView: ImageView) {
        // URLs come from the list of the selected tab, so position indexes the same list the
        // adapter shows; a null list opens the viewer with no images.
        val images = (if (binding.tabs.selectedTabPosition == 0) {
            viewModel.originals
        } else {
            viewModel.edits
        }).value?.map { image -> image.url } ?: emptyList()
        requireActivity().openFullScreenImage(ArrayList(images), position, sharedView)
    }

    // Same JVM name as the base function, so it does not clash with the viewModel getter.
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("viewModelFunction")
    override fun getViewModel(): OrderViewModel = viewModel

    /** Navigation of this screen. */
    fun getEventLogger(): NavController = navController

    fun getOriginalsAdapter(): OrderImageAdapter = originalsAdapter

    fun getEditsAdapter(): OrderImageAdapter = editsAdapter

    /** Starts loading the thumbnails at [urls] so the list shows them at once. */
    fun showThumbnails(urls: List<String?>) {
        urls.filterNotNull().forEach { Glide.with(this).load(it).preload() }
    }
}
