/*
 * A text span that applies a PaintStyle to the TextPaint whenever the framework updates the draw
 * state. A fill style only sets the paint to FILL. A StrokeStyle switches to STROKE, copies width,
 * miter, join and cap, and drops any path effect. Other PaintStyle kinds leave the paint as it is.
 */
package app.text.style

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.drawscope.Fill as FillStyle
import app.drawing.PaintStyle
import app.drawing.StrokeStyle
import app.drawing.strokeMiter
import app.drawing.strokeWidth
import app.graphics.isCap
import app.graphics.isJoin

class PaintStyleSpan(val style: PaintStyle) :
    CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(tp: TextPaint?) {
        tp?.apply {
            // Held in a local because, inside apply, style refers to the paint's own style.
            when (val style = this@PaintStyleSpan.style) {
                FillStyle -> this.style = Paint.Style.FILL
                is StrokeStyle -> {
                    this.style = Paint.Style.STROKE
                    strokeWidth = style.strokeWidth
                    strokeMiter = style.strokeMiter

                    // Join values that isJoin does not match fall back to MITER, just as unmatched
                    // caps fall back to BUTT.
                    strokeJoin = when {
                        isJoin(style.join, 0) -> Paint.Join.MITER
                        isJoin(style.join, 1) -> Paint.Join.ROUND
                        isJoin(style.join, 2) -> Paint.Join.BEVEL
                        else -> Paint.Join.MITER
                    }

                    strokeCap = when {
                        isCap(style.cap, 0) -> Paint.Cap.BUTT
                        isCap(style.cap, 1) -> Paint.Cap.ROUND
                        isCap(style.cap, 2) -> Paint.Cap.SQUARE
                        else -> Paint.Cap.BUTT
                    }

                    pathEffect = null
                }
            }
        }
    }
}
