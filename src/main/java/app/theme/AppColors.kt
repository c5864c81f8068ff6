/*
 * The app's component colours, built from BrushColors where they share a value so that they stay
 * in step with it.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import theme.BrushColors

/** Colours of the app's Compose components (buttons, cards), on the palette of [BrushColors]. */
object AppColors {
    val accent = BrushColors.accent

    /** The primary button's gradient, left to right. */
    val gradientStart = Color(0xFFFF8F00)
    /**
     * The gradient ends on the accent, so it meets accent-coloured parts without a seam.
     */
    val gradientEnd = BrushColors.accent

    val cardBackground = Color(0xFFFFFFFF)
    val cardBorder = BrushColors.dividerColor
}
