package app.brirorel.viewmodel

import android.content.Context
import android.util.DisplayMetrics
import scrolling.BaseSmoothScroller

/**
 * Kind 0 centres the target view and scrolls faster; other kinds keep the base alignment.
 */
class CenterSmoothScroller(
    context: Context,
    private val kind: Int,
) : BaseSmoothScroller(context) {
    override fun calculateDtToFit(boxStart: Int, boxEnd: Int, viewStart: Int, viewEnd: Int, snapPreference: Int): Int {
        when (kind) {
            0 -> run {
                // Offset that moves the center of the first range onto the center of the second
                return (viewEnd - viewStart).div(2) + viewStart - ((boxEnd - boxStart).div(2) + boxStart)
            }
            else -> run {
                return super.calculateDtToFit(boxStart, boxEnd, viewStart, viewEnd, snapPreference)
            }
        }
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        when (kind) {
            0 -> run {
                // Lower milliseconds per pixel than the 100 used otherwise, so this scroll runs
                // faster.
                return 70f / displayMetrics.densityDpi
            }
            else -> run {
                return 100f / displayMetrics.densityDpi
            }
        }
    }

    /** A scroller that brings the target item to the centre (kind 0). */
    constructor(context: Context) : this(context, 0)
}
