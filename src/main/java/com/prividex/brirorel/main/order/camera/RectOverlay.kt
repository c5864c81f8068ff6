/*
 * Draws every rectangle in its public rects list as a green stroked outline, 5 pixels wide, each
 * time the view is drawn.
 */
package com.prividex.brirorel.main.order.camera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

class RectOverlay constructor(context: Context, attributeSet: AttributeSet?) :
    View(context, attributeSet) {
    /**
     * Callers fill this list in view coordinates. Changes appear only after the view redraws, for
     * example after invalidate().
     */
    val rects = ArrayList<RectF>()
    private val paint = Paint()

    init {
        paint.style = Paint.Style.STROKE
        paint.color = ContextCompat.getColor(context, android.R.color.holo_green_light)
        paint.strokeWidth = 5f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (rect in rects) {
            canvas.drawRect(rect, paint)
        }
    }
}
