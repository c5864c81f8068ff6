package app.camera

import android.view.ScaleGestureDetector
import app.log.Logger
import com.prividex.brirorel.main.order.camera.CameraFragment

class PinchZoomListener(private val cameraFragment: CameraFragment) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
  /**
   * Applies the pinch scale to the camera zoom ratio and updates the zoom indicators.
   *
   * @param detector Detector reporting the scale factor since the previous scaling event.
   * @return Always true.
   */
  override fun onScale(detector: ScaleGestureDetector): Boolean {
    // With no camera bound the ratio falls back to 0, so the scaled ratio is also 0.
    val currentRatio = cameraFragment.boundCamera?.cameraInfo?.zoomState?.value?.zoomRatio ?: 0f
    // scaleFactor is relative to the previous event, so each event compounds: 2.0 at factor 1.1
    // becomes 2.2.
    val newRatio = currentRatio * detector.scaleFactor
    cameraFragment.boundCamera?.cameraControl?.setZoomRatio(newRatio)

    Logger.w("CAMERA: zoom ratio: $currentRatio delta: ${detector.scaleFactor} total: $newRatio vaLue: ${cameraFragment.boundCamera?.cameraInfo?.zoomState?.value}")

    // With no camera bound (or no zoom state yet) the indicators are left as they are.
    val min = cameraFragment.boundCamera?.cameraInfo?.zoomState?.value?.minZoomRatio ?: return true
    val max = cameraFragment.boundCamera?.cameraInfo?.zoomState?.value?.maxZoomRatio ?: return true

    val cameraIndicators = cameraFragment.cameraIndicators
    // Indicators are assumed ordered by ascending ratio. At or past a bound, all are reset and
    // only the end indicator is highlighted with the bound value.
    if (newRatio <= min) {
      for (zoomIndicator in cameraIndicators) {
        zoomIndicator.update(zoomIndicator.ratio, false)
      }
      cameraIndicators[0].update(min, true)
    } else if (newRatio >= max) {
      for (zoomIndicator in cameraIndicators) {
        zoomIndicator.update(zoomIndicator.ratio, false)
      }
      cameraIndicators[cameraIndicators.lastIndex].update(max, true)
    } else if (cameraIndicators.size >= 1) {
      // Walks from the highest indicator down; only the indicator whose ratio is at or below
      // newRatio and below the next one is highlighted, carrying the live ratio.
      var iterator = cameraIndicators.size - 1
      while (iterator >= 0) {
        val zoomIndicator = cameraIndicators[iterator]
        if (newRatio >= zoomIndicator.ratio) {
          if (iterator != cameraIndicators.size - 1) {
            if (newRatio < cameraIndicators[iterator + 1].ratio) {
              zoomIndicator.update(newRatio, true)
            } else {
              zoomIndicator.update(zoomIndicator.ratio, false)
            }
          } else {
            // The top indicator has no upper neighbour, so any ratio at or above it highlights it.
            zoomIndicator.update(newRatio, true)
          }
        } else {
          zoomIndicator.update(zoomIndicator.ratio, false)
        }
        iterator--
      }
    }
    // Returning true makes the detector reset its scale baseline, which gives the per-event factor
    // used above.
    return true
  }
}
