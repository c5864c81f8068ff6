/*
 * Drives pinch zoom on a TouchImageView. The state is ZOOM while the pinch runs, and each scale
 * step is applied about the fingers' focus point. When the pinch ends, a zoom left outside the min
 * to max range is animated back to the nearest limit around the view's centre.
 */
package com.prividex.brirorel.utils.fullscreenimage

import android.view.ScaleGestureDetector
import com.prividex.brirorel.utils.fullscreenimage.TouchImageView.TouchState

class TouchImageViewScaleListener(val view: TouchImageView) : ScaleGestureDetector.SimpleOnScaleGestureListener() {

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        view.scaleImage(detector.scaleFactor.toDouble(), detector.focusX, detector.focusY, view.stretchOnScale)
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        TouchImageView.setState(view, TouchState.ZOOM)
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        super.onScaleEnd(detector)
        TouchImageView.setState(view, TouchState.NONE)
        var animationScale: Float = view.currentZoom

        // For example, with maxScale 3 a pinch ending at 3.4 animates back to 3; a zoom inside the
        // range posts nothing.
        val tooLargeValueCorrectedScale: Boolean = if (view.currentZoom > view.maxScale) {
            animationScale = view.maxScale
            true
        } else if (view.currentZoom < view.minScale) {
            animationScale = view.minScale
            true
        } else {
            false
        }

        if (tooLargeValueCorrectedScale) {
            view.postOnAnimation(ZoomAnimation(view, animationScale, view.viewWidth / 2, view.viewHeight / 2, view.stretchOnScale))
        }
    }
}
