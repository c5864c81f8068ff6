/*
 * Draws a gauge made of 31 ticks on an arc, three fixed placeholder marks and an indicator
 * drawable, all driven by phase. Setting phase redraws the view. onDraw lights the ticks that
 * phase has passed and turns the indicator by phase times 300 degrees, the same span as the tick
 * arc.
 */
package com.prividex.brirorel.widget

import androidx.core.content.ContextCompat

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.annotation.Keep

import com.prividex.brirorel.R

import kotlin.math.cos
import kotlin.math.sin

class GaugeView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    private val startAngle = -60
    private val sweepAngle = 240
    private val angleStep = 10
    /**
     * Each tick stands for 3.2 percent, so phase 1 (100) passes the last tick at 96 and lights
     * every tick.
     */
    private val percentPerStep = 32 / 10F

    /**
     * Radii and tick offsets are raw pixels, not scaled by screen density.
     */
    private val innerRadius = 400f
    private val outerRadius = 500f
    private val tickOffset = 360f
    private val tickLength = 30f

    val paintOnProgress = Paint().apply {
        color = resources.getColor(R.color.white, null)
        strokeWidth = 10f
    }

    val paintOffProgress = Paint().apply {
        color = resources.getColor(R.color.black_aaa, null)
        strokeWidth = 10f
    }

    val paintProgressPlaceholder = Paint().apply {
        color = resources.getColor(R.color.white_aaa, null)
        strokeWidth = 5f
    }

    private val indicator: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_gauge_indicator)

    init {

        // 12 dp in pixels. The bounds centre the indicator on x 0 and end it that far below the
        // origin, so it extends upward from its pivot. For example, density 2 and a 48 by 100
        // image give bounds -24, -76, 24, 24.
        val margin = (12 * context.resources.displayMetrics.density).toInt()
        indicator?.run {
            this.setBounds(-this.intrinsicWidth / 2, margin - this.intrinsicHeight, this.intrinsicWidth / 2, margin)
        }
    }

    @Keep
    var phase: Float = 0F
        @Keep set(value) {
            field = value
            invalidate()
        }


    override fun onDraw(canvas: Canvas) {
        val centerX = width / 2f
        val centerY = height / 2f

        val angle = phase * 300F

        with(canvas) {
            drawLine(
                    centerX + tickOffset,
                    centerY,
                    centerX + tickOffset + tickLength,
                    centerY,
                    paintProgressPlaceholder
            )
            drawLine(
                    centerX - tickOffset,
                    centerY,
                    centerX - tickOffset - tickLength,
                    centerY,
                    paintProgressPlaceholder
            )
            drawLine(
                    centerX,
                    centerY - tickOffset,
                    centerX,
                    centerY - tickOffset + tickLength,
                    paintProgressPlaceholder
            )

            var stepIndex = 0
            // -60 to 240 in steps of 10 gives 31 ticks. With x = centre − r·cos and y = centre −
            // r·sin, the arc starts lower left, passes the top at 90 and ends lower right.
            for (angleInt in startAngle..sweepAngle step (angleStep)) {
                val angleDouble = Math.toRadians(angleInt.toDouble()).toFloat()
                val cosAngle = cos(angleDouble)
                val sinAngle = sin(angleDouble)
                drawLine(
                        centerX - innerRadius * cosAngle,
                        centerY - innerRadius * sinAngle,
                        centerX - outerRadius * cosAngle,
                        centerY - outerRadius * sinAngle,
                        if (phase * 100 > percentPerStep * stepIndex) paintOnProgress else paintOffProgress
                )
                stepIndex++
            }

            // The -150 base turns the upward indicator onto the first tick. Adding phase × 300
            // makes phase 0.5 point straight up, at the middle tick.
            rotate(startAngle.toFloat() - 90, centerX, centerY)
            rotate(angle, centerX, centerY)
            translate(centerX,centerY)
            indicator?.draw(canvas)
            save()
        }
    }
}
