/*
 * Lists an order's images and acts on the selection held in the view model. onViewCreated turns
 * the images from the navigation arguments into RejectImage items with thumbnail addresses and
 * passes them to the view model. The view model's images LiveData then feeds the adapter. The
 * button checks the selection: with nothing chosen it returns to the order board, otherwise it
 * opens the feedback screen with the chosen images taken from the original arguments.
 */
package com.prividex.brirorel.main.order.orderpreview.orderrejected

import com.prividex.brirorel.main.order.backToOrderBoard
import com.prividex.brirorel.main.order.approvedFragment
import com.prividex.brirorel.main.order.toInvoice
import app.order.OrderImageAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.BaseFragment
import app.base.KoinViewModel
import com.prividex.brirorel.R
import app.gallery.MediaUtils
import app.databinding2.ContentBinding
import app.rejection.OrderRejectedArgs
import rejection.OrderRejectedViewModel
import app.rejection.RejectImage
import app.rejection.RejectionCallback
import app.rejection.OpenRejectionFeedbackAction
import androidx.navigation.NavController
import toolbar.ToolbarType

class OrderRejectedFragment : BaseFragment<ContentBinding>() {
    private val rejectedViewModelOwner: NavArgsLazy<OrderRejectedArgs> = navArgs()
    private val rejectedViewModel: Lazy<OrderRejectedViewModel> = viewModels()
    /**
     * This is lateinit, so reading it before onViewCreated assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var orderRejectAdapter: OrderImageAdapter


    override fun getLayoutId() = R.layout.fragment_order_rejected
    override fun getViewModel(): KoinViewModel =
        rejectedViewModel.value


    override fun observeViewModel() {
        super.observeViewModel()
        rejectedViewModel.value.images.observe(
            viewLifecycleOwner,
            ::observeImages
        )
    }
    /**
     * toList() submits a copy, so the adapter receives a list separate from the view model's
     * mutable one.
     */
    private fun observeImages(images: MutableList<RejectImage>) {
        orderRejectAdapter.submitList(images.toList())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        setToolbar(binding.lToolbar, getString(R.string.title_order_rejected),
            ToolbarType.SMALL)

        orderRejectAdapter =
            OrderImageAdapter(MediaUtils.computeThumbnailSize(resources), RejectionCallback(this, 1))
        binding.recycler.adapter = orderRejectAdapter

        // Each argument image becomes a RejectImage with false as its first argument and the same
        // id. Its thumbnail address is sized by the accent_card_padding dimension, and a null
        // thumbnail gives Uri.EMPTY.
        rejectedViewModel.value.setData(
            rejectedViewModelOwner.value.images.map { image->
                RejectImage(
                    false,
                    id = image.id,
                    url = image.thumbnail.buildThumbnailUri(resources.getDimension(R.dimen.accent_card_padding))
                )
            }
        )

        binding.button.setOnClickListener(::onButtonSelected)
    }
    private fun onImageSelected(image: RejectImage) {
        rejectedViewModel.value.chooseImage(image)
    }
    /**
     * isEmpty picks the path: with no selection it returns to the order board, otherwise the
     * selected ids go on as a LongArray.
     */
    private fun onButtonSelected(v: View) {
        if (rejectedViewModel.value.isEmpty) {
            findNavController().backToOrderBoard()
        } else {
            findNavController().toRejectionFeedback(rejectedViewModel.value.selectedIds.toLongArray())
        }
    }

    /** Opens the feedback screen for the order's images whose ids are in [imageIds]. */
    private fun NavController.toRejectionFeedback(imageIds: LongArray) {
        val args = rejectedViewModelOwner.value
        // Ids are compared after toLong(), and images keep the order of the arguments, not of the
        // selection. Example: argument images 4, 7 and 9 with selected ids [9, 4] send images 4
        // and 9, in that order.
        navigate(OpenRejectionFeedbackAction(args.order.id, args.images.filter { it.id.toLong() in imageIds }.toTypedArray()))
    }
}

/** Address of the thumbnail, [sizePx] wide, of the image at this address (empty when none). */
private fun String?.buildThumbnailUri(sizePx: Float): android.net.Uri =
    if (this == null) android.net.Uri.EMPTY else android.net.Uri.parse(com.bumptech.glide.f_2.y(this, sizePx))
