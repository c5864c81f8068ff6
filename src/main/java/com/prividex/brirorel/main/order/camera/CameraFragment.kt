package com.prividex.brirorel.main.order.camera

import android.graphics.Color
import android.os.Bundle
import android.view.ScaleGestureDetector
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.d0_2
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.base.BaseFragment
import app.camera.CameraFragmentArgs
import app.camera.CameraViewModel
import app.camera.PinchZoomListener
import app.camera.PreviewTransitionListener
import app.camera.ZoomSelectorItem
import app.databinding2.CameraControlsBindingBase
import com.prividex.brirorel.R
import java.io.File

/**
 * The camera (fragment_camera): a CameraX preview with tap-to-capture, pinch and chip zoom, and a
 * thumbnail animation into the full-screen preview of the last photo. Capture state and the
 * captured files live in [cameraViewModel], shared with the order graph (entry 2131296908).
 */
class CameraFragment : BaseFragment<CameraControlsBindingBase>() {

    override val layoutId: Int
        get() = R.layout.fragment_camera

    val cameraViewModel: CameraViewModel by navGraphViewModels(2131296908)

    override val viewModel: Any
        get() = cameraViewModel

    /** The photo-guide checklist's view model (guides being shot). */
    val guideViewModel: app.belrito.GuideViewModel by navGraphViewModels(2131296908)

    val args: CameraFragmentArgs by navArgs()

    /** The camera bound to this fragment's lifecycle, once the provider is ready. */
    var boundCamera: Camera? = null

    var imageCapture: ImageCapture? = null

    /** The zoom chips, in increasing zoom. */
    val cameraIndicators = ArrayList<ZoomSelectorItem>()

    /** Colour of the camera controls (chip labels). */
    var controlColor: Int = Color.WHITE

    /** Rotation of the device when the last photo was taken, in degrees. */
    var pendingRotation: Int = 0

    /** The full-screen preview of the last photo; it returns 901 with the orientation to keep. */
    val activityCameraFullScreenPreviewResult = registerForActivityResult(d0_2(4)) { }

    fun binding(): CameraControlsBindingBase = binding

    override fun setupViews(savedInstanceState: Bundle?) {
        pendingRotation = args.lastOrientation.toInt()
        binding.mViewModel = cameraViewModel
        binding.captureButton.setOnClickListener { cameraViewModel.startCapture() }
        val scaleDetector = ScaleGestureDetector(requireContext(), PinchZoomListener(this))
        binding.previewView.setOnTouchListener { _, event -> scaleDetector.onTouchEvent(event) }
        cameraViewModel.captureEvent.observe(viewLifecycleOwner) { capture ->
            if (capture == true) takePicture()
        }
        startCamera()
    }

    /** Binds a preview and an image capture use case to the back camera. */
    fun startCamera() {
        val context = requireContext()
        val providerFuture = ProcessCameraProvider.getInstance(context)
        providerFuture.addListener({
            val provider = providerFuture.get()
            val preview = Preview.Builder().build().also {
                it.setSurfaceProvider(binding.previewView.surfaceProvider)
            }
            val capture = ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .build()
            provider.unbindAll()
            boundCamera = provider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, capture)
            imageCapture = capture
        }, ContextCompat.getMainExecutor(context))
    }

    /** Saves the next photo to the view model's photo file. */
    fun takePicture() {
        val capture = imageCapture ?: return
        val photoFile = cameraViewModel.photoFile
        val options = ImageCapture.OutputFileOptions.Builder(photoFile).build()
        capture.takePicture(options, ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    cameraViewModel.capturing = false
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
        cameraViewModel.errorEvent.set((error as? ImageCaptureException)?.imageCaptureError ?: -1)
    }

    /** Fades the preview out, then opens the full-screen preview of [photoFile]. */
    fun animateThumbnail(photoFile: File, hideTransition: Boolean) {
        val animation = AlphaAnimation(1f, 0.3f).apply { duration = 200 }
        animation.setAnimationListener(PreviewTransitionListener(this, photoFile, hideTransition))
        binding.previewFrame.startAnimation(animation)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controlColor = ContextCompat.getColor(requireContext(), R.color.white)
    }
}
