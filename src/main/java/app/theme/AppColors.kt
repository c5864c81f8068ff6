package app.theme

import androidx.compose.ui.graphics.Color

/** Colours of the app's Compose components (buttons, cards). */
object AppColors {
    val accent = Color(0xFFFF6F00)

    /** The primary button's gradient, left to right. */
    val gradientStart = Color(0xFFFF8F00)
    val gradientEnd = Color(0xFFFF6F00)

    val cardBackground = Color(0xFFFFFFFF)
    val cardBorder = Color(0xFFE0E0E0)
}
