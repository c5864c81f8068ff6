/*
 * Base for objects that draw into a DrawScope at a requested size. drawPainter is the entry point.
 * It forwards alpha, color filter and layout direction to the subclass hooks only when they differ
 * from the values cached in the public fields. It then insets the scope's transform, calls onDraw
 * and reverses the inset.
 */
package app.graphics.painter

import drawscope.DrawScope
import geometry.Offset
import graphics.CanvasPaint
import graphics.StrokeStyle
import render.RenderInvalidator
import transform.InsetTransform
import unit.LayoutDirection

abstract class Painter {
    @JvmField
    var canvasPaint: CanvasPaint? = null
    @JvmField
    var colorFilter: StrokeStyle? = null
    /**
     * Starts at 1.0, so a first drawPainter call with alpha 1.0 never calls setAlpha.
     */
    @JvmField
    var alpha: Float = 1.0f
    @JvmField
    var layoutDirection: LayoutDirection = LayoutDirection.Ltr
    public abstract fun getIntrinsicSize(): Long
    public abstract fun onDraw(drawScope: DrawScope): Unit
    public abstract fun setAlpha(alpha: Float): Unit
    public abstract fun setColorFilter(colorFilter: StrokeStyle?): Unit
    public open fun onLayoutDirectionChanged(layoutDirection: LayoutDirection): Unit {
    }

    fun drawPainter(
        drawScope: DrawScope,
        size: Long,
        alpha: Float,
        colorFilter: StrokeStyle?
    ): Unit {
        if (this.alpha != alpha) {
            setAlpha(alpha)
            this.alpha = alpha
        }
        if (this.colorFilter != colorFilter) {
            setColorFilter(colorFilter)
            this.colorFilter = colorFilter
        }
        val layoutDirection: LayoutDirection = drawScope.layoutDirection
        if (this.layoutDirection != layoutDirection) {
            onLayoutDirectionChanged(layoutDirection)
            this.layoutDirection = layoutDirection
        }
        // Example: a 200 by 100 scope with size 150 by 80 gives 50 and 20, which the inset below
        // takes as its last two arguments.
        val translateLeft: Float = Offset.width(drawScope.size) - Offset.width(size)
        val translateTop: Float = Offset.height(drawScope.size) - Offset.height(size)
        // Inset the drawing area to the requested size while drawing, then undo it
        (drawScope.drawContext.transform as InsetTransform).inset(
            0.0f, 0.0f, translateLeft, translateTop
        )
        try {
            // onDraw is skipped for alpha at or below zero or for a zero width or height, but the
            // finally block still reverses the inset, including when onDraw throws.
            if (alpha > 0.0f && Offset.width(size) > 0.0f && Offset.height(size) > 0.0f) {
                onDraw(drawScope)
            }
        } finally {
            (drawScope.drawContext.transform as InsetTransform).inset(
                -0.0f, -0.0f,
                -translateLeft, -translateTop
            )
        }
    }

    init {
        RenderInvalidator(this, 10)
    }

}
