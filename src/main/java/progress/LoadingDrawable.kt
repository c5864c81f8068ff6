/*
 * Wraps CircularProgressDrawable in an inner Ring object whose properties write straight through
 * to the drawable. Setting a ring value restyles the spinner at once.
 */
package progress

import android.content.Context
import android.graphics.Paint
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

/**
 * The spinning ring shown while an image loads (CircularProgressDrawable); [ring] sets its
 * colours, stroke and radius.
 */
class LoadingDrawable(context: Context) : CircularProgressDrawable(context) {

    /** The ring's drawing settings, applied to the drawable. */
    inner class Ring {
        var colors: IntArray = IntArray(0)
            set(value) {
                field = value
                // The array is also kept in the field, because setColorIndex rotates it from here.
                setColorSchemeColors(*value)
            }

        /** Paint whose stroke follows [strokeWidth]. */
        val paint = Paint()

        var strokeWidth: Float
            get() = this@LoadingDrawable.strokeWidth
            set(value) {
                this@LoadingDrawable.strokeWidth = value
            }

        var centerRadius: Float
            get() = this@LoadingDrawable.centerRadius
            set(value) {
                this@LoadingDrawable.centerRadius = value
            }

        /** Starts the colour cycle at colour [index]. */
        fun setColorIndex(index: Int) {
            // Rotates the scheme so that colors[index] comes first: [R, G, B] with index 1 becomes
            // [G, B, R]. colors itself does not change, so each call rotates from the assigned
            // order. An index out of range is ignored.
            if (index in colors.indices) setColorSchemeColors(*(colors.drop(index) + colors.take(index)).toIntArray())
        }
    }

    /**
     * Each drawable gets one ring, created together with it.
     */
    val ring = Ring()
}
