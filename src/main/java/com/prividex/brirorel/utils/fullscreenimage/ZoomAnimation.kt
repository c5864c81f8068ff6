/*
 * Zooms a TouchImageView smoothly. Each run, posted on the animation frames, works out the zoom
 * for the time elapsed since construction and applies it around the fixed focus. After 500 ms it
 * returns the view to NONE.
 */
package com.prividex.brirorel.utils.fullscreenimage

import android.view.animation.AccelerateDecelerateInterpolator
import com.prividex.brirorel.utils.fullscreenimage.TouchImageView.TouchState

/**
 * Animates the zoom of [view] to [targetZoom] around ([focusX], [focusY]) over 500 ms, posted on
 * the animation frames.
 */
class ZoomAnimation(
    private val view: TouchImageView,
    private val targetZoom: Float,
    focusX: Number,
    focusY: Number,
    private val stretchImageToSuper: Boolean,
) : Runnable {

    private val startTime = System.currentTimeMillis()
    private val startZoom = view.currentZoom
    private val focusX = focusX.toFloat()
    private val focusY = focusY.toFloat()
    private val interpolator = AccelerateDecelerateInterpolator()

    init {
        TouchImageView.setState(view, TouchState.ANIMATE_ZOOM)
    }

    override fun run() {
        if (view.drawable == null) {
            TouchImageView.setState(view, TouchState.NONE)
            return
        }
        val t = interpolator.getInterpolation(((System.currentTimeMillis() - startTime) / ZOOM_TIME).coerceAtMost(1f))
        val zoom = startZoom + t * (targetZoom - startZoom)
        // Each frame sets the absolute zoom as a ratio to the current one, so the steps do not
        // compound. From 1 to 3, at 250 ms t is 0.5 and the zoom is 2.
        view.scaleImage((zoom / view.currentZoom).toDouble(), focusX, focusY, stretchImageToSuper)
        view.imageMatrix = view.currentMatrix
        if (t < 1f) {
            view.postOnAnimation(this)
        } else {
            TouchImageView.setState(view, TouchState.NONE)
        }
    }

    private companion object {
        const val ZOOM_TIME = 500f
    }
}
