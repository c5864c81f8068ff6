/*
 * Wraps content in MaterialTheme with either the given colours or a light default.
 */
package theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

/** The app's Compose theme: Material with [colors], or (null) the app's accent on white. */
@Composable
fun AppTheme(colors: Colors?, content: @Composable () -> Unit) {
    // The default keeps every other lightColors entry and sets both primary and secondary to the
    // accent.
    MaterialTheme(colors = colors ?: lightColors(primary = BrushColors.accent, secondary = BrushColors.accent), content = content)
}
