/*
 * Drives an upload of an order's images through an S3 TransferUtility and shows its progress.
 * initialize fills the shared upload queue and passes the nav-graph-scoped order data to
 * UploadViewModel. It then starts the transfer service and builds the utility that it passes to
 * upload. The view model reports progress, state, errors, completion and cancellation through
 * LiveData, which this fragment maps to the binding, an error dialog and navigation. Back presses
 * are consumed for the fragment's whole life, so only the cancel and completion paths leave the
 * screen.
 */
package com.prividex.brirorel.main.order.orderupload

import com.prividex.brirorel.main.order.backToOrderBoard
import com.prividex.brirorel.main.order.approvedFragment
import com.prividex.brirorel.main.order.toInvoice
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import app.base.BaseFragment
import com.amazonaws.ClientConfiguration
import com.amazonaws.Protocol
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobileconnectors.s3.transferutility.TransferService
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.RegionUtils
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.prividex.brirorel.R
import app.databinding2.GaugeBinding
import dialog.ConfirmDialog
import app.ui.vm.StoreOrderViewModel
import upload.UploadState
import app.order.upload.UploadViewModel

class OrderUploadFragment : BaseFragment<GaugeBinding>() {

    private val uploadViewModel: UploadViewModel by viewModels()

    /**
     * This view model is scoped to order_nav_graph, so its queue, failed uploads and other order
     * data are shared with the graph's other screens and outlive this fragment.
     */
    private val orderViewModel: StoreOrderViewModel by navGraphViewModels(R.id.order_nav_graph) { defaultViewModelProviderFactory }


    /**
     * Holds the dialog last opened by onError so that onComplete can dismiss it. It is null until
     * the first error.
     */
    private var transferListener: ConfirmDialog? = null

    override fun getLayoutId(): Int = R.layout.fragment_order_upload

    override fun getViewModel(): UploadViewModel = uploadViewModel


    override fun initialize(savedInstanceState: Bundle?) {
        // The photos picked from the local pictures (a shoot order's) join the queued files.
        orderViewModel.uploadQueue.addAll(orderViewModel.selectedImages.filter { it.isSelected })
        // This runs after the queue is filled, so the repository sees the added photos whether it
        // reads the queue now or later.
        uploadViewModel.setupRepository(
            orderViewModel.orderStore,
            orderViewModel.selectedOrder,
            orderViewModel.imageRequest,
            orderViewModel.photos,
            orderViewModel.uploadQueue,
            orderViewModel.failedUploads
        )
        // TransferUtility in the AWS Android SDK expects TransferService to be running, so the
        // service is started before the utility is built. The application context keeps the
        // service independent of this fragment.
        requireContext()
            .applicationContext
            .startService(
                Intent(
                    requireContext().applicationContext,
                    TransferService::class.java
                )
            )
        // The built utility goes straight to upload and is not kept in the fragment.
        TransferUtility.builder()
            .context(requireContext().applicationContext)
            .s3Client(AWSMobileClient.getInstance().let {
                val applicationContext = requireContext().applicationContext
                val regions = Regions.EU_CENTRAL_1
                // EU_CENTRAL_1 serves both the Cognito credentials provider, which uses the pool
                // id from the string resources, and the S3 client.
                AmazonS3Client(
                    CognitoCachingCredentialsProvider(applicationContext, getString(R.string.aws_identity_pool_id), regions),
                    RegionUtils.getRegion(regions.getName()),
                    ClientConfiguration().apply {
                        // Retryable request errors are retried up to 3 times, and requests go over
                        // HTTPS.
                        maxErrorRetry = 3
                        protocol = Protocol.HTTPS
                    })
            })
            .build()
            .let { transferUtility -> uploadViewModel.upload(transferUtility) }
    }

    /**
     * Each observer uses viewLifecycleOwner, so it stops when the view is destroyed and is not
     * doubled when the view is recreated.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        uploadViewModel.progress.observe(
            viewLifecycleOwner,
            ::onProgressChanged
        )
        uploadViewModel.state.observe(viewLifecycleOwner, ::onStateChanged)
        uploadViewModel.errors.observe(viewLifecycleOwner, ::onError)

        uploadViewModel.complete.observe(viewLifecycleOwner, ::onComplete)
        uploadViewModel.cancel.observe(viewLifecycleOwner, ::onCancel)
    }


    /**
     * The callback is tied to the fragment rather than to its view, so back stays blocked from
     * creation until destruction.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses are consumed while this screen is shown
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })
    }

    private fun onProgressChanged(progress: Int) {
        binding.setProgress(progress)
    }
    private fun onStateChanged(state: UploadState) {
        binding.setState(state)
    }
    private fun onError(message: String) {
        transferListener = ConfirmDialog(requireContext(), message).apply { show() }
    }
    /**
     * A false value leaves the screen as it is.
     */
    private fun onCancel(isAllowedBackCancellation: Boolean) {
        if (isAllowedBackCancellation)
            findNavController().backToOrderBoard()
    }
    /**
     * Example: complete=true with state COMPLETED or ERROR opens the approved screen, and with
     * CANCELLED it returns to the order board. Any other state stays put, and complete=false only
     * dismisses the dialog.
     */
    private fun onComplete(isUploadComplete: Boolean) {
        transferListener?.dismiss()
        if (isUploadComplete) {
            if (uploadViewModel.state.value == UploadState.COMPLETED
                || uploadViewModel.state.value == UploadState.ERROR
            ) {
                findNavController().approvedFragment()
            } else if (uploadViewModel.state.value == UploadState.CANCELLED) {
                findNavController().backToOrderBoard()
            }
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }

}
