/*
 * Pans a TouchImageView after a fling. The constructor marks the view as flinging and starts an
 * OverScroller at the image's current translation. Each run, posted on the animation frames, moves
 * the image one scroller step and posts itself again until the scroller finishes.
 */
package com.prividex.brirorel.utils.fullscreenimage

import android.widget.OverScroller
import com.prividex.brirorel.utils.fullscreenimage.TouchImageView.TouchState

/** Moves the image of [touchImageView] on after a fling at ([velocityX], [velocityY]). */
class FlingRunnable(
    val touchImageView: TouchImageView,
    velocityX: Int,
    velocityY: Int,
) : Runnable {

    /** The scroller computing the fling. */
    class CompatScroller(val overScroller: OverScroller)

    val compatScroller = CompatScroller(OverScroller(touchImageView.context))

    private var currX: Int
    private var currY: Int

    init {
        TouchImageView.setState(touchImageView, TouchState.FLING)
        val (x, y) = touchImageView.translation()
        currX = x.toInt()
        currY = y.toInt()
        val imageWidth = TouchImageView.getImageWidth(touchImageView).toInt()
        val imageHeight = TouchImageView.getImageHeight(touchImageView).toInt()
        val viewWidth = touchImageView.viewWidth
        val viewHeight = touchImageView.viewHeight
        // The image may travel only while it is wider than the view, from -(imageWidth -
        // viewWidth) to 0 (view 1000, image 1500: -500 to 0). Otherwise min and max both stay at
        // currX, so it cannot move.
        val (minX, maxX) = if (imageWidth > viewWidth) viewWidth - imageWidth to 0 else currX to currX
        val (minY, maxY) = if (imageHeight > viewHeight) viewHeight - imageHeight to 0 else currY to currY
        compatScroller.overScroller.fling(currX, currY, velocityX, velocityY, minX, maxX, minY, maxY)
    }

    override fun run() {
        val scroller = compatScroller.overScroller
        // Checked first so that the frame after the scroller stops clears the view's fling.
        if (scroller.isFinished) {
            touchImageView.fling = null
            return
        }
        if (scroller.computeScrollOffset()) {
            val newX = scroller.currX
            val newY = scroller.currY
            // Moves by the change since the last frame rather than to an absolute position, so the
            // bounds corrections made by translateBy are kept.
            touchImageView.translateBy((newX - currX).toFloat(), (newY - currY).toFloat())
            currX = newX
            currY = newY
            touchImageView.postOnAnimation(this)
        }
    }
}
