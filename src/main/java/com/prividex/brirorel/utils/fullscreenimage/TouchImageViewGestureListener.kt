/*
 * Turns double taps, long presses, flings and confirmed single taps on a TouchImageView into
 * zooms, scrolling and click callbacks. A double tap posts a ZoomAnimation, and a fling replaces
 * the FlingRunnable kept in view.fling. Other gestures go to the view's doubleTapListener or to
 * its click handling.
 */
package com.prividex.brirorel.utils.fullscreenimage

import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.OverScroller
import com.prividex.brirorel.utils.fullscreenimage.TouchImageView.TouchState

class TouchImageViewGestureListener(val view: TouchImageView) : GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(event: MotionEvent): Boolean {
        var consumed = false
        if (view.isZoomEnabled) {
            val doubleTapListener = view.doubleTapListener
            if (doubleTapListener != null) {
                consumed = doubleTapListener.onDoubleTap(event)
            }
            // Zoom only starts from rest, so a double tap during a drag, pinch or fling does not
            // zoom.
            if (view.currentState == TouchState.NONE) {
                val targetZoom = if (view.doubleTapScale == 0f) view.maxScale else view.doubleTapScale
                // Toggles by exact equality with minScale. With minScale 1, maxScale 3 and
                // doubleTapScale 0, zoom 1 goes to 3 and zoom 2 goes back to 1.
                val doubleTapScale = if (view.currentZoom == view.minScale) targetZoom else view.minScale
                view.postOnAnimation(ZoomAnimation(view, doubleTapScale, event.x, event.y, false))
                consumed = true
            }
        }
        return consumed
    }

    override fun onDoubleTapEvent(event: MotionEvent): Boolean {
        return view.doubleTapListener?.onDoubleTapEvent(event) ?: false
    }

    override fun onLongPress(event: MotionEvent) {
        view.performLongClick()
    }

    override fun onFling(event1: MotionEvent?, event2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        // Stops a fling still running before the new one is posted, so the old one stops
        // scrolling.
        view.fling?.run {
            TouchImageView.setState(touchImageView, TouchState.NONE)
            (compatScroller.overScroller as OverScroller).forceFinished(true)
        }
        val flingRunnable = FlingRunnable(view, velocityX.toInt(), velocityY.toInt())
        view.postOnAnimation(flingRunnable)
        view.fling = flingRunnable
        return super.onFling(event1, event2, velocityX, velocityY)
    }

    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        // Without a listener, the tap counts as an ordinary click.
        return view.doubleTapListener?.onSingleTapConfirmed(event) ?: view.performClick()
    }
}
