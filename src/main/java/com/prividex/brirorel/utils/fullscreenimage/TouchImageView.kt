/*
 * Keeps the image's transformation in currentMatrix and shows it by assigning imageMatrix under
 * the MATRIX scale type. fitImage defines zoom 1 as the image fitted and centred in the view.
 * scaleImage and translateBy change the matrix and then call fixTranslation to keep the edges in
 * bounds. FlingRunnable and ZoomAnimation drive these frame by frame and record their state
 * through setState. scaleImage leaves the view's matrix alone, so its callers assign imageMatrix
 * afterwards.
 */
package com.prividex.brirorel.utils.fullscreenimage

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.ScaleGestureDetector
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that zooms (pinch, double tap) and pans (drag, fling) its image, in the manner of
 * the open-source TouchImageView. The image starts fitted to the view (zoom 1); [minScale] and
 * [maxScale] bound the zoom.
 */
open class TouchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AppCompatImageView(context, attrs, defStyle) {

    /** What the user is doing with the image. */
    enum class TouchState { NONE, DRAG, ZOOM, FLING, ANIMATE_ZOOM }

    var currentState: TouchState = TouchState.NONE
        private set

    /** The zoom relative to the fitted image. */
    var currentZoom = 1f
        private set

    var minScale = 1f
    var maxScale = 3f

    /** Zoom a double tap goes to; 0 means [maxScale]. */
    var doubleTapScale = 0f

    /** Whether zooming may stretch the image beyond the bounds (kept for callers). */
    var stretchOnScale = false

    var isZoomEnabled = true

    var viewWidth = 0
        private set
    var viewHeight = 0
        private set

    /** The transformation of the image. */
    val currentMatrix = Matrix()

    /** The fling in progress, if any. */
    var fling: FlingRunnable? = null

    var doubleTapListener: GestureDetector.OnDoubleTapListener? = null

    var userTouchListener: View.OnTouchListener? = null

    val scaleDetector = ScaleGestureDetector(context, TouchImageViewScaleListener(this))

    val gestureDetector = GestureDetector(context, TouchImageViewGestureListener(this))

    /**
     * Scratch buffer shared by every matrix read here. Each read overwrites it, so values must be
     * taken out before the next read.
     */
    private val matrixValues = FloatArray(9)

    init {
        isClickable = true
        scaleType = ScaleType.MATRIX
        // Installed through super because the override below only stores a caller's listener in
        // userTouchListener. That leaves this internal listener in place.
        super.setOnTouchListener(TouchImageViewTouchListener(this))
    }

    override fun setOnTouchListener(listener: OnTouchListener?) {
        userTouchListener = listener
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        fitImage()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        fitImage()
    }

    /** The zoom; setting it zooms around the view centre. */
    var scale: Float
        get() = currentZoom
        set(value) {
            // The new zoom becomes a ratio of the current one. At zoom 2, setting 3 scales by 1.5,
            // and scaleImage may still clamp that.
            scaleImage((value / currentZoom).toDouble(), viewWidth / 2f, viewHeight / 2f, false)
            imageMatrix = currentMatrix
        }

    /** Shows the whole image again, fitted to the view. */
    fun reset() = fitImage()

    /** Fits the image into the view, centred, at zoom 1. */
    fun fitImage() {
        val image = drawable ?: return
        // Without a size, or without a drawable that has intrinsic dimensions, there is nothing to
        // fit, and the matrix is left as it was.
        if (viewWidth == 0 || viewHeight == 0 || image.intrinsicWidth <= 0 || image.intrinsicHeight <= 0) return
        // Example: a 1080 by 1920 view and a 2000 by 1000 image give min(0.54, 1.92) = 0.54. The
        // image is shown at 1080 by 540 and moved down by (1920 - 540) / 2 = 690.
        val scale = minOf(viewWidth.toFloat() / image.intrinsicWidth, viewHeight.toFloat() / image.intrinsicHeight)
        currentMatrix.reset()
        currentMatrix.setScale(scale, scale)
        currentMatrix.postTranslate(
            (viewWidth - image.intrinsicWidth * scale) / 2,
            (viewHeight - image.intrinsicHeight * scale) / 2,
        )
        currentZoom = 1f
        imageMatrix = currentMatrix
    }

    /**
     * Zooms by [deltaScale] around ([focusX], [focusY]); without [stretchImageToSuper] the zoom is
     * kept within [minScale] and [maxScale].
     */
    fun scaleImage(deltaScale: Double, focusX: Float, focusY: Float, stretchImageToSuper: Boolean) {
        var delta = deltaScale.toFloat()
        // Stretching widens the bounds to three quarters of minScale and five quarters of
        // maxScale, which is 0.75 and 3.75 with the defaults.
        val lowerScale = if (stretchImageToSuper) minScale * 0.75f else minScale
        val upperScale = if (stretchImageToSuper) maxScale * 1.25f else maxScale
        val origScale = currentZoom
        currentZoom *= delta
        // Clamping recomputes the step from the original zoom. At zoom 2.5, a delta of 1.6 would
        // give 4; that is capped at 3, so the matrix scales by 3 / 2.5 = 1.2.
        if (currentZoom > upperScale) {
            currentZoom = upperScale
            delta = upperScale / origScale
        } else if (currentZoom < lowerScale) {
            currentZoom = lowerScale
            delta = lowerScale / origScale
        }
        currentMatrix.postScale(delta, delta, focusX, focusY)
        fixTranslation()
    }

    /** Keeps the image within the view: no gap at an edge while it is larger than the view. */
    fun fixTranslation() {
        currentMatrix.getValues(matrixValues)
        val transX = matrixValues[Matrix.MTRANS_X]
        val transY = matrixValues[Matrix.MTRANS_Y]
        // Both translations are read before getImageWidth, because getImageWidth overwrites
        // matrixValues.
        val fixX = fixTrans(transX, viewWidth.toFloat(), getImageWidth(this))
        val fixY = fixTrans(transY, viewHeight.toFloat(), getImageHeight(this))
        if (fixX != 0f || fixY != 0f) currentMatrix.postTranslate(fixX, fixY)
    }

    private fun fixTrans(trans: Float, viewSize: Float, contentSize: Float): Float {
        // A smaller image may sit anywhere inside the view. A larger one must cover the view, so
        // its translation has to lie between viewSize - contentSize and 0.
        val (minTrans, maxTrans) = if (contentSize <= viewSize) {
            0f to viewSize - contentSize
        } else {
            viewSize - contentSize to 0f
        }
        // Returns the shift back into range. With view 1000 and image 1500, a translation of 100
        // gives -100. With image 600, a translation of -50 gives 50.
        return when {
            trans < minTrans -> minTrans - trans
            trans > maxTrans -> maxTrans - trans
            else -> 0f
        }
    }

    /** Moves the image by ([dx], [dy]) within the bounds. */
    fun translateBy(dx: Float, dy: Float) {
        currentMatrix.postTranslate(dx, dy)
        fixTranslation()
        imageMatrix = currentMatrix
    }

    /** The current translation of the image. */
    fun translation(): Pair<Float, Float> {
        currentMatrix.getValues(matrixValues)
        return matrixValues[Matrix.MTRANS_X] to matrixValues[Matrix.MTRANS_Y]
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        val (x, _) = translation()
        val imageWidth = getImageWidth(this)
        // A 1 pixel tolerance treats nearly touching edges as reached. Example: view 1000, image
        // 1500 at x -500 gives 500 + 1000 + 1 >= 1500, so it cannot scroll further right.
        return when {
            imageWidth < viewWidth -> false
            x >= -1 && direction < 0 -> false
            kotlin.math.abs(x) + viewWidth + 1 >= imageWidth && direction > 0 -> false
            else -> true
        }
    }

    companion object {
        @JvmStatic
        fun setState(view: TouchImageView, state: TouchState) {
            view.currentState = state
        }

        /** Width of the image as shown, at the current zoom. */
        @JvmStatic
        fun getImageWidth(view: TouchImageView): Float {
            view.currentMatrix.getValues(view.matrixValues)
            // Intrinsic size times the matrix scale, so it includes both the fit and the zoom. It
            // is 0 without a drawable.
            return (view.drawable?.intrinsicWidth ?: 0) * view.matrixValues[Matrix.MSCALE_X]
        }

        /** Height of the image as shown, at the current zoom. */
        @JvmStatic
        fun getImageHeight(view: TouchImageView): Float {
            view.currentMatrix.getValues(view.matrixValues)
            return (view.drawable?.intrinsicHeight ?: 0) * view.matrixValues[Matrix.MSCALE_Y]
        }
    }
}
