/*
 * Draws a determinate Material circular progress ring from raw numbers. Each zero or non-positive
 * argument becomes a default: 48 dp size, 4 dp stroke, the theme's primary colour, and that colour
 * at 20% alpha for the track.
 */
package indicator

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A ring filled to [value] percent, in [color] (packed) on [trackColor], [strokeWidth] dp thick and
 * [size] dp across; a zero argument means the theme's colour or the default size.
 */
@Composable
fun Indicator(modifier: Modifier, value: Int, color: Long, trackColor: Long, strokeWidth: Float, size: Float) {
    // value is a percentage mapped onto the 0..1 progress, so 40 gives 0.4. Colours arrive as
    // packed ULong bits, and 0 selects the theme colour instead.
    CircularProgressIndicator(
        progress = value / 100f,
        modifier = modifier.size(if (size > 0f) size.dp else 48.dp),
        color = if (color != 0L) Color(color.toULong()) else MaterialTheme.colors.primary,
        strokeWidth = if (strokeWidth > 0f) strokeWidth.dp else 4.dp,
        backgroundColor = if (trackColor != 0L) Color(trackColor.toULong()) else MaterialTheme.colors.primary.copy(alpha = 0.2f),
    )
}
