/*
 * A Chip that, while animating is true, strokes part of a path. Style attributes set the stroke
 * width, duration and colour at construction. onDraw draws the stretch of pathMeasure's path from
 * 0 to progressLength. It shifts the drawing by the current horizontal scroll so the stroke stays
 * aligned with the chip's content.
 */
package com.prividex.brirorel.utils

import app.brirorel.viewmodel.ActionRunner
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.util.AttributeSet
import androidx.core.graphics.withTranslation
import com.prividex.brirorel.R
import com.google.android.material.chip.Chip
import app.databinding.StyleableAttrs

open class BrirorelTapToShootLoader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_FLAGS
) : Chip(context, attrs, defStyle) {

    /**
     * Must be assigned before animating becomes true; otherwise onDraw throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pathMeasure : PathMeasure
    private val segmentPath = Path()

    val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        textAlign = Paint.Align.CENTER
    }

    private var trackPath: Path? = null
    var strokeColor = -1

    /**
     * Falls back to 2000 when the duration attribute is absent, and the init block uses the same
     * fallback.
     */
    var duration = 2000L
    private var scrollOffset = 0f
    var progressLength = 0f
    private var animator: ActionRunner? = null
    var animating = false

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, StyleableAttrs.tapToShootLoader, 0, 0)
            // Attribute indices: 0 duration, 1 stroke color, 2 stroke width
            paint.strokeWidth =
                typedArray.getDimension(2,
                    resources.getDimension(
                        R.dimen.size_3)
                )
            duration =
                typedArray.getInteger(0, 2000).toLong()
            strokeColor = typedArray.getColor(1, Color.RED)
            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (animating) {
            canvas.withTranslation(x = scrollOffset) {
                segmentPath.reset()
                // PathMeasure clamps the stop distance to the path's length, so a progressLength
                // past the end draws the whole path. A progressLength of 0 draws nothing.
                pathMeasure.getSegment(0f,progressLength, segmentPath,true)
                canvas.drawPath(segmentPath, paint)
            }
        }
    }

    override fun scrollTo(x: Int, y: Int) {
        super.scrollTo(x, y)
        // Mirrors scrollX after every scroll so that onDraw translates by the same amount.
        scrollOffset = scrollX.toFloat()
    }

    /** The rounded border the stroke runs along. */
    var borderPath: Path?
        get() = trackPath
        set(value) {
            trackPath = value
        }

    /** Called once the stroke has run all around the border. */
    var onFinishListener: (() -> Any?)? = null
        /**
         * Renaming the property setter for the JVM avoids a signature clash with
         * setOnFinishListener below, since both would take a single function argument.
         */
        @JvmName("assignOnFinishListener") set

    fun setOnFinishListener(listener: () -> Any?) {
        onFinishListener = listener
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
