/*
 * Scales down and fades each pager page as it moves away from the centred position.
 */
package app.work

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/** Page transition of the full-screen image pager: pages shrink and fade as they move away. */
class SurfaceConfigs : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        when {
            // Pages more than one page away are hidden.
            position < -1f || position > 1f -> page.alpha = 0f
            else -> {
                // Example: position 0.1 gives scale 0.9. Position 0.5 would give 0.5, which is
                // below the 0.85 floor, so the scale is 0.85.
                val scale = maxOf(MIN_SCALE, 1f - abs(position))
                page.scaleX = scale
                page.scaleY = scale
                // Maps scale 0.85 to 1 linearly onto alpha 0.5 to 1. Scale 0.9 gives 0.5 + (0.05 /
                // 0.15) × 0.5, about 0.67.
                page.alpha = MIN_ALPHA + (scale - MIN_SCALE) / (1f - MIN_SCALE) * (1f - MIN_ALPHA)
            }
        }
    }

    private companion object {
        const val MIN_SCALE = 0.85f
        const val MIN_ALPHA = 0.5f
    }
}
