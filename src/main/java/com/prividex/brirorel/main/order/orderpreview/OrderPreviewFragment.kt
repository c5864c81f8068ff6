/*
 * Shows an order's original and edited photos in two tabs, with status-driven hints and actions.
 * The view model comes from Koin, built from the order and id in the navigation arguments. Order
 * status picks the tab and which hints and buttons appear, while the originals and edits lists
 * feed two adapters that swap on tab change. Clicks, toolbar and approval handling go to
 * OrderPreviewObserver and OrderPreviewClickListener, which get this fragment plus an index and
 * can reach its adapters, view model and navController through the public getters.
 */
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
import app.order.OrderPreviewClickListener
import app.order.OrderPreviewObserver
import app.order.OrderViewModel
import com.bumptech.glide.Glide

class OrderPreviewFragment : BaseFragment<OrderPreviewBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_order_preview

    /**
     * Both adapters are built in onViewCreated; an observer or getter that touches them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var originalsAdapter: OrderImageAdapter
    private lateinit var editsAdapter: OrderImageAdapter

    val args: OrderPreviewFragmentArgs by navArgs()

    /**
     * Lazy, so the navigation arguments are read on first use rather than at construction.
     */
    override val viewModel: OrderPreviewViewModel by lazy {
        getViewModel<OrderPreviewViewModel> { parametersOf(args.order, args.orderId) }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.orderLiveData.observe(viewLifecycleOwner) { order ->
            order.modifiers?.let { Order ->
                val isScanned = Order.status == 1 || Order.status == 3
                val isEdited = Order.status != 4 && !isScanned
                val isComplete = Order.status == 0 || Order.status == 6 || Order.status == 7
                binding.apply {
                    // An edited order shows its edits, a scanned one its originals; when neither
                    // holds, the current tab is left unchanged.
                    val tabToSelect = when {
                        isEdited -> R.id.editsTab
                        isScanned -> R.id.originalsTab
                        else -> null
                    }
                    if (tabToSelect != null) {
                        tabs.getTabAt(
                            when (tabToSelect) {
                                R.id.originalsTab -> 0
                                R.id.editsTab -> 1
                                else -> 0
                            }
                        )!!.select()
                    }

                    // For status 4 neither flag holds, so editsInProgress and scanningInProgress
                    // both show.
                    measuredImages.setVisibility(if (isEdited) View.VISIBLE else View.GONE)
                    editsInProgress.setVisibility(if (!isEdited) View.VISIBLE else View.GONE)
                    scanningInProgress.setVisibility(if (!isScanned) View.VISIBLE else View.GONE)
                    scanningCompleted.setVisibility(if (isEdited) View.VISIBLE else View.GONE)

                    downloadPhotosHint.setVisibility(if (isEdited) View.VISIBLE else View.GONE)
                    shareImages.setVisibility(if (isEdited) View.VISIBLE else View.GONE)
                    editorHint.setVisibility(if (isComplete) View.VISIBLE else View.GONE)
                    finalizeEdits.setVisibility(if (isComplete) View.VISIBLE else View.GONE)
                }
            }
        }

        viewModel.details.observe(viewLifecycleOwner) { _ ->
        }

        viewModel.imageStore.observe(viewLifecycleOwner) { upload ->
            val visibility = if (upload != null && upload.position == null) View.GONE else View.VISIBLE
            binding.cameraButton.setVisibility(visibility)
            binding.uploadButton.setVisibility(visibility)
        }

        viewModel.orderDetail.observe(viewLifecycleOwner) { detail ->
            val visibility = if (detail?.title == null) View.GONE else View.VISIBLE
            binding.finalizeEdits.setVisibility(visibility)
            binding.downloadPhotosHint.setVisibility(visibility)
            binding.shareImages.setVisibility(visibility)
        }

        viewModel.originals.observe(viewLifecycleOwner) { data ->
            originalsAdapter.updateImages(data)
            updateEmptyState()
        }

        viewModel.edits.observe(viewLifecycleOwner) { data ->
            editsAdapter.updateImages(data)
            updateEmptyState()
        }

        // The toolbar, status and buttons of the order, the details menu, and the approved
        // screen once an approval went through.
        viewModel.orderLiveData.observe(viewLifecycleOwner) { OrderPreviewObserver(this, 0)(it) }
        viewModel.details.observe(viewLifecycleOwner, OrderPreviewObserver(this, 1)::invoke)
        viewModel.imageStore.observe(viewLifecycleOwner) { OrderPreviewObserver(this, 2)(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // On every tab change, the list switches adapters and the empty state is recomputed.
            tabs.addOnTabSelectedListener(TabSelectedListener {
                listOfImages.adapter =
                    if (tabs.selectedTabPosition == 0) originalsAdapter else editsAdapter
                updateEmptyState()
            })

            // Both adapters use the same thumbnail size and click handler; only their data
            // differs.
            originalsAdapter = OrderImageAdapter(resources.computeThumbnailSize(), ::onImageClick)
            editsAdapter = OrderImageAdapter(resources.computeThumbnailSize(), ::onImageClick)

            listOfImages.adapter =
                if (tabs.selectedTabPosition == 0) originalsAdapter else editsAdapter
            shareImages.setOnClickListener {
                viewModel.sharePhotoCollection()
            }
            downloadPhotosHint.setOnClickListener {
                viewModel.savePhotoCollected()
            }
            closeButton.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            bPublish.setOnClickListener(OrderPreviewClickListener(this@OrderPreviewFragment, 0))
            btnApproveOrder.setOnClickListener(OrderPreviewClickListener(this@OrderPreviewFragment, 1))
            btnRejectOrder.setOnClickListener(OrderPreviewClickListener(this@OrderPreviewFragment, 2))
        }
    }

    /**
     * The empty view shows only on the edits tab, after loading, with a non-null empty list; a
     * null list still shows the list view.
     */
    fun updateEmptyState() {
        binding.apply {
            emptyState.setVisibility(
                if (
                    tabs.selectedTabPosition == 1
                    && viewModel.loaded
                    && viewModel.edits.value?.isEmpty() == true
                ) View.VISIBLE else View.GONE
            )
            listOfImages.setVisibility(
                if (emptyState.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            )
        }
    }

    private fun onImageClick(position: Int, sharedView: ImageView) {
        // The tab picks the source list; a list not yet loaded yields no urls, and position
        // indexes the url list built here.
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

    /**
     * Exposed so the helper classes can reach the adapters; calling before onViewCreated throws.
     */
    fun getOriginalsAdapter(): OrderImageAdapter = originalsAdapter

    fun getEditsAdapter(): OrderImageAdapter = editsAdapter

    /** Starts loading the thumbnails at [urls] so the list shows them at once. */
    fun showThumbnails(urls: List<String?>) {
        // Null urls are skipped; Glide.with(this) ties the preloads to this fragment's lifecycle.
        urls.filterNotNull().forEach { Glide.with(this).load(it).preload() }
    }
}
