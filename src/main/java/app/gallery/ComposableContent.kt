/*
 * Draws an Indicator centred in a box that fills all available space, inside AppTheme with a null
 * argument, passing value through unchanged.
 */
package app.gallery

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import indicator.Indicator
import theme.AppTheme

@Composable
fun ComposableContent(value: Int) {
    Box(modifier = Modifier.fillMaxSize(1f)) {
        AppTheme(null) {
            Indicator(Modifier.align(Alignment.Center), value, 0L, 0L, 0f, 0f)
        }
    }
}
