/*
 * Collects the vehicle information for a new order and sends the finished order on to the upload,
 * checklist or camera screen. onCreate reads the capture mode from the activity intent, loads the
 * order data and, for uploads, registers the image picker; onViewCreated then copies that mode
 * into both view models. The observers mirror the view model's LiveData into the text inputs and
 * image rows, and react to submit, navigation and toast events. The result is handed over through
 * uploadViewModel, which is shared across the order navigation graph. Because of this, the mode
 * set in onCreate must be in place before onViewCreated runs.
 */
package com.prividex.brirorel.main.order.ordercreate

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.d0_2
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import app.gallery.MediaUtils
import app.base.BaseFragment
import app.camera.capture.CaptureMode
import com.prividex.brirorel.R
import com.prividex.brirorel.main.order.OrderActivity
import creation.OrderViewModel
import app.databinding2.VehicleInformationBinding
import app.device.OrientationListener
import app.runtime.DelayedScrollAction
import dialog.ConfirmDialog
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ui.vm.StoreOrderViewModel
import utils.clearPictures

class OrderCreateFragment : BaseFragment<VehicleInformationBinding>() {

    /**
     * Created in initOrientationListener and switched on and off in onResume and onPause; as it is
     * lateinit, initOrientationListener must have run before either of those, or the access
     * throws.
     */
    private lateinit var orientationListener: OrientationListener
    /**
     * Stays null unless the capture mode is UPLOAD.
     */
    private var imagePickerLauncher: ActivityResultLauncher<*>? = null
    private var cachedDensity: Float = 0f
    /**
     * Null when the intent carries no capture mode, that is, when the extra reads as the default
     * -1.
     */
    private var orderType: CaptureMode? = null
    override val viewModel: OrderViewModel by viewModels()
    /**
     * One instance lives as long as the order_nav_graph back stack entry, so every fragment of
     * that graph that asks for it gets the same object.
     */
    val uploadViewModel: StoreOrderViewModel by navGraphViewModels(R.id.order_nav_graph) { defaultViewModelProviderFactory }

    override fun getLayoutId(): Int = R.layout.fragment_order_create

    override fun initOrientationListener(state: Bundle?) {
        // Posting waits until the layout pass, so fullScroll sees the measured content height and
        // lands at the bottom.
        binding.guideInput.post {
            binding.scrollView.fullScroll(View.FOCUS_DOWN)
        }
        // Each rotation the sensor reports goes straight to the view model.
        orientationListener = OrientationListener(requireContext()) { rotation ->
            viewModel.onCaptureRotation(rotation)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.address.observe(viewLifecycleOwner) {
            binding.addressInput.setText(it)
        }
        viewModel.notes.observe(viewLifecycleOwner) {
            binding.notesInput.setText(it)
        }

        // Single-image fields use updateInputImage; the multi-image rows below use
        // updateListImage.
        viewModel.plateImage.observe(viewLifecycleOwner) {
            MediaUtils.updateInputImage(binding.plateLoading, binding.plateInput, it)
        }

        viewModel.vinImage.observe(viewLifecycleOwner) {
            MediaUtils.updateInputImage(binding.vinLoading, binding.vinInput, it)
        }

        viewModel.interiorImages.observe(viewLifecycleOwner) {
            MediaUtils.updateListImage(binding.interiorLoading, binding.interiorInput, it)
        }

        viewModel.exteriorImages.observe(viewLifecycleOwner) {
            MediaUtils.updateListImage(binding.exteriorLoading, binding.exteriorInput, it)
        }

        viewModel.exteriorPhotos.observe(viewLifecycleOwner) {
            MediaUtils.updateListImage(binding.exteriorPhotosLoading, binding.exteriorPhotosInput, it)
        }

        viewModel.interiorCabinImages.observe(viewLifecycleOwner) {
            MediaUtils.updateListImage(binding.interiorCabinLoading, binding.interiorCabinInput, it)
        }

        viewModel.interiorDashboardImages.observe(viewLifecycleOwner) {
            MediaUtils.updateListImage(binding.interiorDashboardLoading, binding.interiorDashboardInput, it)
        }

        viewModel.packingListImages.observe(viewLifecycleOwner) {
            MediaUtils.updateListImage(binding.packingListLoading, binding.packingListInput, it)
        }

        // An order without a name: the name field shows its error and takes the focus.
        viewModel.emptyNameEvent.observe(viewLifecycleOwner) {
            binding.guideInput.error = getString(R.string.order_name_required)
            binding.guideInput.post(DelayedScrollAction(this, 7))
        }
        // A faster delivery than next day is confirmed first.
        viewModel.deliveryWarningMessage.observe(viewLifecycleOwner) { message ->
            ConfirmDialog(requireContext(), getString(2131951783), message, getString(R.string.ok),
                { viewModel.submitOrder() }, getString(R.string.action_cancel))
        }
        // The stored order goes on to the upload with the photos picked for it.
        viewModel.submittedEvent.observe(viewLifecycleOwner) {
            // False and null are both ignored. This observer never resets the event, so the
            // PHOTO_GUIDE and SHOOT observers in observeData still see the same true value.
            if (it != true) return@observe
            uploadViewModel.selectedOrder = viewModel.order
            uploadViewModel.storeOrderData = viewModel.orderData
            // The gallery photos wait in the activity's view model (CallbackDispatcher kind 24).
            (activity as? OrderActivity)?.let { uploadViewModel.uploadQueue.addAll(it.navViewModel.uploadQueue) }
            // With nothing queued and no photos, the screen stays where it is after submit.
            if (uploadViewModel.uploadQueue.isNotEmpty() || uploadViewModel.photos.isNotEmpty())
                findNavController().navigate(R.id.action_orderCreateFragment_to_orderUploadFragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The mode travels as an enum ordinal, keyed by the CaptureMode class name.
        val intExtra = requireActivity().intent.getIntExtra(
            CaptureMode::class.java.name,
            -1
        )
        // For example, 0 maps to the first constant; an ordinal beyond the constants throws
        // ArrayIndexOutOfBoundsException.
        orderType = if (intExtra == -1) null else CaptureMode::class.java.enumConstants!![intExtra]

        // Pictures are cleared before the order data loads, so the loaded state is not mixed with
        // earlier ones.
        requireContext().clearPictures(this)
        // Runs in the fragment's lifecycle scope, so loading is cancelled if the fragment is
        // destroyed first.
        lifecycleScope.launch {
            viewModel.loadOrderData()
        }

        // This fragment registers its own back press callback below
        handleBackPress = false
        // Bound to this fragment's lifecycle, so the callback drops out once the fragment is
        // destroyed; back pops the parent back stack.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                parentFragmentManager.popBackStack()
            }
        })

        if (orderType == CaptureMode.UPLOAD) {
            val activity = requireActivity()

            // Registered on the activity rather than the fragment; the picked images land in
            // imageStore on the main thread.
            imagePickerLauncher = activity.registerForActivityResult(d0_2(1)) { images ->
                viewModel.imageStore.setValue(images)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The orientation sensor is only listened to while the fragment is resumed.
        orientationListener.disable()
    }

    override fun onResume() {
        super.onResume()
        orientationListener.enable()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(binding.lToolbar, R.string.vehicle_information)

        // When orderType is null, both view models keep whatever mode they already held.
        orderType?.let { type ->
            viewModel.orderType = type
            uploadViewModel.imageRequest = type
        }

        setFragmentResultListener("UPDATE_GUIDE_SELECTION") { _, bundle ->
            val selectedId = bundle.getInt("SELECTED_ID")
            val data = bundle.getInt("COUNT_PICKED_IMAGE")
            viewModel.modSelectedId.update {
                selectedId
            }
            viewModel.pickedImage.update {
                data
            }
        }

        setFragmentResultListener("UPDATE_TEMPLATE_SELECTION") { _, bundle ->
            val selectedId = bundle.getInt("SELECTED_ID")
            viewModel.selectedId.update {
                selectedId
            }
        }

        // This reads the graph-scoped value, which an earlier fragment of the graph may have set
        // if orderType was null. The two guide modes hide the instruction, title and content
        // sections.
        when (uploadViewModel.imageRequest) {
            CaptureMode.START_GUIDANCE, CaptureMode.GUIDE_PHOTOS -> {
                binding.instructionView.visibility = View.GONE
                binding.titleView.visibility = View.GONE
                binding.contentLayout.visibility = View.GONE
            }
            else -> {}
        }
    }

    /**
     * The template and guide actions open their pickers (the guides to pick from go to the order
     * graph's view model); a submitted photo-guide order goes on to its checklist with the guide.
     * Each event is cleared once handled, as the view observes it again when it comes back.
     */
    override fun observeData() {
        super.observeData()
        viewModel.navigateEvent.observe(viewLifecycleOwner) {
            // Null is the cleared state written just below, so a re-delivered value does not
            // navigate twice.
            if (it == null) return@observe
            viewModel.navigateEvent.value = null
            navController.navigate(R.id.templateSelectFragment)
        }
        viewModel.toastEvent.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            viewModel.toastEvent.value = null
            // Null guides are dropped before the list is handed to the picker.
            uploadViewModel.completedOrders = viewModel.guides.filterNotNull()
            navController.navigate(R.id.belriToSelectFragment)
        }
        viewModel.submittedEvent.observe(viewLifecycleOwner) {
            // Resetting to false keeps the photo-guide order from navigating again when the view
            // comes back.
            if (it != true || viewModel.orderType != CaptureMode.PHOTO_GUIDE) return@observe
            viewModel.submittedEvent.value = false
            uploadViewModel.selectedOrderLabel.set(viewModel.selectedGuide.get())
            navController.navigate(R.id.belriToFragment)
        }
        // A submitted shoot order goes on to the camera, through its permission.
        viewModel.submittedEvent.observe(viewLifecycleOwner) {
            // Only the SHOOT mode passes; the other modes fall through to the observers above.
            if (it != true || viewModel.orderType != CaptureMode.SHOOT) return@observe
            viewModel.submittedEvent.value = false
            uploadViewModel.imageRequest = CaptureMode.SHOOT
            navController.navigate(R.id.permissionsFragment, android.os.Bundle())
        }
    }
}
