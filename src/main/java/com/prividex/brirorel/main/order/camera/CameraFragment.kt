/*
 * Drives a CameraX shooting screen: setupViews resets the capture state, loads the guide images,
 * wires gestures and zoom chips and starts the camera, and observeData turns the view model's
 * LiveData events into captures, alerts and navigation. A saved photo fades the preview and opens
 * a full-screen preview activity, whose result restores the overlays and, if the guides were
 * finished in the meantime, ends shooting. previewOpen is the flag shared by these paths that
 * keeps finishShooting from running while that preview is open. Ending a shoot opens the local
 * image picker; ending a photo guide sends the captured files and a refresh result back to the
 * checklist.
 */
package com.prividex.brirorel.main.order.camera

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ScaleGestureDetector
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.d0_2
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.base.BaseFragment
import app.bundle.BundleHelper
import app.camera.CameraFragmentArgs
import app.camera.CameraViewModel
import app.camera.ModeSwitchMaps
import app.camera.PinchZoomListener
import app.camera.PreviewTransitionListener
import app.camera.ZoomSelectorItem
import app.camera.capture.CaptureMode
import app.databinding2.CameraControlsBinding
import app.databinding2.CameraControlsBindingBase
import app.fragment.FragmentResultHelper
import app.lambdas.BackPressCallback
import app.ui.click.CategoryClickAction
import app.ui.vm.StoreOrderViewModel
import com.bumptech.glide.Glide
import com.prividex.brirorel.R
import java.io.File

/**
 * The camera (fragment_camera): a CameraX preview with tap to capture, pinch and chip zoom, the
 * photo guide's current image over the preview, and a thumbnail animation into the full-screen
 * preview of each photo. Capture state lives in [cameraViewModel]; the order graph's
 * [sharedViewModel] hands in the capture mode and the guide images (dataTemplates, with the index
 * tapped) and takes back the extra photos (storedFiles).
 */
class CameraFragment : BaseFragment<CameraControlsBindingBase>() {

    override val layoutId: Int
        get() = R.layout.fragment_camera

    /**
     * Scoped to the navigation graph with that id, so the capture state outlives this fragment
     * while the graph is on the back stack and is found again on the next visit.
     */
    val cameraViewModel: CameraViewModel by navGraphViewModels(2131296908) { defaultViewModelProviderFactory }

    override val viewModel: Any
        get() = cameraViewModel

    /** The order graph's view model, shared with the checklist and the order form. */
    val sharedViewModel: StoreOrderViewModel by navGraphViewModels(R.id.order_nav_graph) { defaultViewModelProviderFactory }

    /**
     * Read in setupViews for lastOrientation; navArgs parses the arguments on first access.
     */
    val args: CameraFragmentArgs by navArgs()

    /** The camera bound to this fragment's lifecycle, once the provider is ready. */
    var boundCamera: Camera? = null

    /**
     * Null until the provider listener in startCamera has bound the camera; takePicture reports an
     * error while it is null.
     */
    var imageCapture: ImageCapture? = null

    /** The zoom chips, in increasing zoom. */
    val cameraIndicators = ArrayList<ZoomSelectorItem>()

    /** Colour of the camera controls (chip labels). */
    var controlColor: Int = Color.WHITE

    /** Rotation of the device when the last photo was taken, in degrees (the preview's "orientation"). */
    var pendingRotation: Float = 0f

    /** A photo's full-screen preview is open; the guide's end waits for it. */
    private var previewOpen = false

    /** The full-screen preview of the last photo; it returns 901 with the orientation to keep. */
    val activityCameraFullScreenPreviewResult = registerForActivityResult(d0_2(4)) { output ->
        val result = output as ActivityResult
        // Cleared first so that a guidesCompleteEvent arriving from now on can finish shooting
        // directly.
        previewOpen = false
        // Only result code 901 updates the rotation; any other code, or a missing extra, keeps the
        // current value.
        if (result.resultCode == 901) pendingRotation = result.data?.getFloatExtra("orientation", pendingRotation) ?: pendingRotation
        // The activity may return after the view is gone, and binding must not be touched then.
        if (view == null) return@registerForActivityResult
        // Puts the two overlays back in their shooting state for the next photo.
        binding().previewOverlay.visibility = View.INVISIBLE
        binding().displayOverlay.visibility = View.VISIBLE
        // A guide completion that came while the preview was open was held back by previewOpen, so
        // it is acted on here.
        if (cameraViewModel.guidesCompleteEvent.value == true) finishShooting()
    }

    /** The "photo limit reached" alert. */
    private val limitAlert = registerForActivityResult(CameraAlertsContract()) { }

    /**
     * Casts the base binding to CameraControlsBinding, which declares the overlays and the label;
     * it throws if the layout's binding has another type.
     */
    fun binding(): CameraControlsBinding = binding as CameraControlsBinding

    override fun setupViews(savedInstanceState: Bundle?) {
        // Starts from the rotation passed in the navigation arguments; preview results overwrite
        // it later.
        pendingRotation = args.lastOrientation
        // The capture mode comes from the shared order view model on every visit.
        cameraViewModel.captureMode = sharedViewModel.imageRequest
        // Reset so that a completion left over from the last visit does not end shooting at once.
        cameraViewModel.guidesCompleteEvent.value = false
        // A shoot order's photos add up over the camera's visits; a photo guide's go back each time.
        if (cameraViewModel.captureMode != CaptureMode.SHOOT) cameraViewModel.capturedFiles.clear()
        // Skipped indexes and guides are rebuilt on each visit; guides are filled only in
        // PHOTO_GUIDE mode, so other modes show no guide image.
        cameraViewModel.skippedIndexes.clear()
        cameraViewModel.photoGuides.clear()
        if (cameraViewModel.captureMode == CaptureMode.PHOTO_GUIDE) {
            cameraViewModel.photoGuides.addAll(sharedViewModel.dataTemplates)
            // Shooting starts at the guide that was tapped in the checklist.
            cameraViewModel.currentGuideIndex = sharedViewModel.selectedIndex
        }
        // Registered with viewLifecycleOwner so the back callback is removed along with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback(this, 5))
        val scaleDetector = ScaleGestureDetector(requireContext(), PinchZoomListener(this))
        // The listener returns the detector's result, so a touch counts as handled when the
        // detector handles it.
        binding.previewView.setOnTouchListener { _, event -> scaleDetector.onTouchEvent(event) }
        // Chips are created before startCamera so that its listener can click the chip matching
        // the stored zoom.
        addZoomChips(1f, 2f, 4f)
        showGuide()
        // The camera binds asynchronously, so imageCapture stays null until the provider's
        // listener runs.
        startCamera()
    }

    override fun observeData() {
        // A one-shot trigger: the value goes back to false before takePicture, so LiveData
        // redelivering true to a new observer does not shoot twice.
        cameraViewModel.captureEvent.observe(viewLifecycleOwner) { capture ->
            if (capture == true) {
                cameraViewModel.captureEvent.value = false
                takePicture()
            }
        }
        // Each change of flash mode reaches imageCapture; before the camera is bound applyFlash
        // changes nothing, and startCamera applies the mode later.
        cameraViewModel.flashMode.observe(viewLifecycleOwner) { applyFlash() }
        cameraViewModel.limitReachedEvent.observe(viewLifecycleOwner) {
            // Null marks a consumed event; setting it back to null keeps the alert from
            // reappearing when the view is recreated.
            if (it == null) return@observe
            cameraViewModel.limitReachedEvent.value = null
            limitAlert.launch(CameraAlertsActivity.DialogType.IMAGE_LIMIT_EXCEEDED)
        }
        cameraViewModel.errorEvent.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            cameraViewModel.errorEvent.value = null
            // The error code in the event is not shown; every failure shows the same message with
            // an empty action.
            showError(getString(R.string.camera_capture_failed), {})
        }
        // Skipping a guide image, or a photo taken with more to go, shows the next guide image.
        cameraViewModel.unusedEvent.observe(viewLifecycleOwner) { showGuide() }
        cameraViewModel.lastPhoto.observe(viewLifecycleOwner) { showGuide() }
        cameraViewModel.guidesCompleteEvent.observe(viewLifecycleOwner) {
            // While a preview is open, finishing waits for the preview result handler.
            if (it == true && !previewOpen) finishShooting()
        }
        cameraViewModel.dismissEvent.observe(viewLifecycleOwner) {
            if (it != true) return@observe
            cameraViewModel.dismissEvent.value = false
            // Goes through onBackPressedDispatcher, so the callback registered in setupViews
            // handles it as it would a system back.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        cameraViewModel.navigateEvent.observe(viewLifecycleOwner) {
            if (it != true) return@observe
            cameraViewModel.navigateEvent.value = false
            // navigateUp returns to the screen that opened the camera.
            findNavController().navigateUp()
        }
    }

    /** The guide image to shoot now over the preview, half see-through; none outside the photo guide. */
    fun showGuide() {
        // getOrNull gives null for an index past the end or for an empty list, e.g. index 3 of
        // three guides, which clears both the overlay and the label.
        val guide = cameraViewModel.photoGuides.getOrNull(cameraViewModel.currentGuideIndex)?.belriToFile
        // Set each time so the camera preview stays visible through the guide image.
        binding().displayOverlay.alpha = 0.5f
        // The label counts from 1: index 0 of four guides is shown with 1 and 4.
        binding().guideLabel.text = if (guide == null) "" else getString(
            R.string.camera_guide_progress, cameraViewModel.currentGuideIndex + 1, cameraViewModel.photoGuides.size)
        // Clearing the drawable keeps an earlier guide's image from staying on screen.
        if (guide == null) binding().displayOverlay.setImageDrawable(null)
        else Glide.with(this).load(guide).fitCenter().into(binding().displayOverlay)
    }

    /** One chip a zoom ratio in the zoom bar; the stored zoom is applied once the camera is bound. */
    private fun addZoomChips(vararg ratios: Float) {
        val selected = ContextCompat.getColor(requireContext(), R.color.camera_zoom_selected)
        // Views and cameraIndicators are cleared together so their entries stay paired one to one.
        binding.zoomLayout.removeAllViews()
        cameraIndicators.clear()
        for (ratio in ratios) {
            // setPadding takes pixels, not dp.
            val label = TextView(requireContext()).apply { gravity = Gravity.CENTER; setPadding(24, 12, 24, 12) }
            val item = ZoomSelectorItem(ratio, label, selected, controlColor)
            // Each chip starts unselected; the chip matching the stored zoom is selected once the
            // camera is bound.
            item.update(ratio, false)
            label.setOnClickListener(CategoryClickAction(14, item, this))
            binding.zoomLayout.addView(label)
            cameraIndicators.add(item)
        }
    }

    /** Binds a preview and an image capture use case to the back camera. */
    fun startCamera() {
        val context = requireContext()
        val providerFuture = ProcessCameraProvider.getInstance(context)
        // The listener runs on the main thread once the provider future completes.
        providerFuture.addListener({
            // The future may complete after the view is destroyed, and binding would then touch a
            // layout that is gone.
            if (view == null) return@addListener
            // get() does not block here because the listener runs only after the future is done.
            val provider = providerFuture.get()
            val preview = Preview.Builder().build().also {
                it.setSurfaceProvider(binding.previewView.surfaceProvider)
            }
            val capture = ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .build()
            // unbindAll drops the use cases of an earlier bind, so calling this again does not
            // bind twice.
            provider.unbindAll()
            // Bound to viewLifecycleOwner, so CameraX stops the camera when the view is destroyed.
            boundCamera = provider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, capture)
            imageCapture = capture
            // Flash is applied now because any change made before binding found imageCapture null.
            applyFlash()
            // Reads the saved zoom under camera_zoom, with 1f passed as the default.
            val zoom = cameraViewModel.preferences().get(1f, "camera_zoom") as Float
            // Runs the matching chip's click listener to apply the zoom; if no chip has exactly
            // that ratio, e.g. 3f, nothing is applied.
            cameraIndicators.firstOrNull { it.zoom == zoom }?.label?.performClick()
        }, ContextCompat.getMainExecutor(context))
    }

    /** The flash mode of the controls (Auto, On, Off) for the next photos. */
    private fun applyFlash() {
        // Does nothing until flashMode has a value.
        val mode = cameraViewModel.flashMode.value ?: return
        // The map turns the mode's ordinal into 1, 2 or something else; anything but 1 or 2
        // becomes FLASH_MODE_OFF, and nothing changes while imageCapture is null.
        imageCapture?.flashMode = when (ModeSwitchMaps.flashModeMap[mode.ordinal]) {
            1 -> ImageCapture.FLASH_MODE_AUTO
            2 -> ImageCapture.FLASH_MODE_ON
            else -> ImageCapture.FLASH_MODE_OFF
        }
    }

    /** Saves the next photo to the view model's photo file. */
    fun takePicture() {
        // Without a bound camera, this takes the same path as a failed save: capturing is reset
        // and an error event is raised.
        val capture = imageCapture ?: return onCaptureError(IllegalStateException("No camera"))
        // photoFile is read once, so the saved callback animates the same file that was written.
        val photoFile = cameraViewModel.photoFile
        val options = ImageCapture.OutputFileOptions.Builder(photoFile).build()
        // The callbacks run on the main thread so they can touch views and LiveData.
        capture.takePicture(options, ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    // capturing is reset on both outcomes.
                    cameraViewModel.capturing = false
                    // Set before finishCapture, so any guide completion observed from here on
                    // waits for the preview result.
                    previewOpen = true
                    cameraViewModel.finishCapture()
                    animateThumbnail(photoFile, false)
                }

                override fun onError(exception: ImageCaptureException) {
                    onCaptureError(exception)
                }
            })
    }

    /** A failed capture: the camera may be used again and the error is reported. */
    fun onCaptureError(error: Exception) {
        cameraViewModel.capturing = false
        // An exception that is not an ImageCaptureException, such as the missing camera, is
        // reported with code -1.
        cameraViewModel.errorEvent.set((error as? ImageCaptureException)?.imageCaptureError ?: -1)
    }

    /** Fades the preview out, then opens the full-screen preview of [photoFile]. */
    fun animateThumbnail(photoFile: File, hideTransition: Boolean) {
        // Fades previewFrame from full to 30% opacity over 200 ms; the listener acts when the fade
        // ends.
        val animation = AlphaAnimation(1f, 0.3f).apply { duration = 200 }
        animation.setAnimationListener(PreviewTransitionListener(this, photoFile, hideTransition))
        binding.previewFrame.startAnimation(animation)
    }

    /** Done: a shoot order's photos are picked from the local pictures, a photo guide's go back to its checklist. */
    fun finishShooting() {
        // Every mode other than SHOOT goes back to the checklist instead.
        if (cameraViewModel.captureMode != CaptureMode.SHOOT) return returnToChecklist()
        // Reset before leaving so the event does not end shooting again on the way back.
        cameraViewModel.guidesCompleteEvent.value = false
        findNavController().navigate(R.id.action_cameraFragment_to_localImageSelectorFragment)
    }

    /**
     * Back to the photo-guide checklist with what was shot: the guide images carry their photos,
     * the extra photos join the order's (storedFiles); the checklist refreshes from them.
     */
    fun returnToChecklist() {
        // Reset before leaving so the event does not fire again when this screen is next shown.
        cameraViewModel.guidesCompleteEvent.value = false
        // Only the additional-items mode hands its files to storedFiles; in PHOTO_GUIDE mode they
        // stay in capturedFiles.
        if (cameraViewModel.captureMode == CaptureMode.PHOTO_GUIDE_ADDITIONAL_ITEMS)
            sharedViewModel.storedFiles.addAll(cameraViewModel.capturedFiles)
        // REFRESH_PHOTO_GUIDE is both the request key and the bundle entry, so a listener
        // registered under that key receives it.
        FragmentResultHelper.setFragmentResult(
            BundleHelper.bundleOf("REFRESH_PHOTO_GUIDE" to true), this, "REFRESH_PHOTO_GUIDE")
        // The result is set before navigating up, so it is waiting when the checklist resumes.
        findNavController().navigateUp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before calling super so that code run from the base class's onViewCreated reads the
        // resolved colour rather than the WHITE default.
        controlColor = ContextCompat.getColor(requireContext(), R.color.white)
        super.onViewCreated(view, savedInstanceState)
    }
}
