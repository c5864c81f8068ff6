/*
 * Fixed, fully opaque ARGB colour constants shared by the Compose screens.
 */
package theme

import androidx.compose.ui.graphics.Color

/** Colours of the Compose screens (the app's accent #FF6F00 and neutrals). */
object BrushColors {
    /**
     * accent, color and selectionBorder hold the same value but are separate constants, so
     * changing one leaves the others unchanged.
     */
    val accent = Color(0xFFFF6F00)

    /** Accent of icons drawn on an accent circle. */
    val color = Color(0xFFFF6F00)

    /** Shown while a remote image loads, and when it fails. */
    val imagePlaceholder = Color(0xFFE0E0E0)

    /** Border of the selected card. */
    val selectionBorder = Color(0xFFFF6F00)

    val itemBackground = Color(0xFFF5F5F5)

    /**
     * This has the same value as imagePlaceholder but is a separate constant.
     */
    val dividerColor = Color(0xFFE0E0E0)
}
