/*
 * Holds an animatable phase; setting it redraws the view. Each draw turns the canvas about the
 * centre by phase × 300 degrees from a -150 start, then moves the origin to the centre.
 */
package com.prividex.brirorel.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

import androidx.annotation.Keep

class ProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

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

            rotate(-150F, centerX, centerY)

            rotate(angle, centerX, centerY)
            translate(centerX, centerY)
            save()
        }
    }
}
