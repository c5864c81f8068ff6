/*
 * Handles raw touch on a TouchImageView. Each event goes to the scale and gesture detectors, and
 * then one finger pans the image while no pinch runs. The view's currentMatrix is then pushed to
 * the ImageView, and the event is passed on to any user listener.
 */
package com.prividex.brirorel.utils.fullscreenimage

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller
import com.prividex.brirorel.utils.fullscreenimage.TouchImageView.TouchState

class TouchImageViewTouchListener(val view: TouchImageView) : View.OnTouchListener {

    /**
     * Position of the previous event in the current drag; each move translates by the distance
     * from it.
     */
    private val lastPoint = PointF()

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (view.drawable == null) {
            TouchImageView.setState(view, TouchState.NONE)
            // With no image nothing is handled and the event is left unconsumed.
            return false
        }

        if (view.isZoomEnabled) {
            // The detectors run first, so a pinch starting on this event has already set ZOOM,
            // which skips the drag handling below.
            view.scaleDetector.onTouchEvent(event)
        }
        view.gestureDetector.onTouchEvent(event)

        val thisPoint = PointF(event.x, event.y)
        if (view.currentState == TouchState.NONE || view.currentState == TouchState.DRAG || view.currentState == TouchState.FLING) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastPoint.set(thisPoint)
                    view.fling?.run {
                        TouchImageView.setState(touchImageView, TouchState.NONE)
                        (compatScroller.overScroller as OverScroller).forceFinished(true)
                    }
                    TouchImageView.setState(view, TouchState.DRAG)
                }

                MotionEvent.ACTION_MOVE -> if (view.currentState == TouchState.DRAG) {
                    var deltaX = thisPoint.x - lastPoint.x
                    var deltaY = thisPoint.y - lastPoint.y
                    // An axis on which the scaled image fits inside the view is not panned. For
                    // example, an 800 px wide image in a 1080 px wide view gets no horizontal
                    // movement.
                    deltaX = if (TouchImageView.getImageWidth(view) <= view.viewWidth) 0f else deltaX
                    deltaY = if (TouchImageView.getImageHeight(view) <= view.viewHeight) 0f else deltaY
                    view.currentMatrix.postTranslate(deltaX, deltaY)
                    view.fixTranslation()
                    lastPoint.set(thisPoint.x, thisPoint.y)
                }

                MotionEvent.ACTION_POINTER_UP -> TouchImageView.setState(view, TouchState.NONE)

                MotionEvent.ACTION_UP -> TouchImageView.setState(view, TouchState.NONE)
            }
        }

        view.imageMatrix = view.currentMatrix

        view.userTouchListener?.onTouch(v, event)

        // The user listener's result is ignored; once an image is present the event is reported as
        // consumed.
        return true
    }
}
