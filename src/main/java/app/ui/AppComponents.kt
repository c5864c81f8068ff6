/*
 * Shared pill-shaped button pieces. TextButton draws a filled gradient button and FlatButton an
 * outlined one, and both take their size and corners from the two shared values below. Each
 * upper-cases its label first, so UpperCaseText only applies the accent color and button style.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.LocalAppTypography

/**
 * Clip, background and border all use this shape, so the fill, the outline and the press ripple
 * share the same 28dp corners.
 */
internal val buttonShape = RoundedCornerShape(28.dp)
internal val buttonHeight = 48.dp

@Composable
internal fun UpperCaseText(text: String) {
    Text(
        text = text,
        color = AppColors.accent,
        style = LocalAppTypography.current.button
    )
}

@Composable
internal fun TextButton(modifier: Modifier, text: String, enabled: Boolean = true, onClick: () -> Unit) {
    // Clipping comes before background and clickable, so both the gradient and the ripple stay
    // inside the rounded shape. When disabled, the whole button is drawn at half opacity and
    // ignores taps.
    Box(
        modifier = modifier
            .heightIn(min = buttonHeight)
            .clip(buttonShape)
            .alpha(if (enabled) 1.0f else 0.5f)
            .background(
                Brush.horizontalGradient(listOf(AppColors.gradientStart, AppColors.gradientEnd)),
                buttonShape
            )
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        UpperCaseText(text.uppercase())
    }
}

@Composable
internal fun FlatButton(modifier: Modifier, text: String, onClick: () -> Unit) {
    Box(
        modifier = modifier
            .heightIn(min = buttonHeight)
            .clip(buttonShape)
            .border(1.dp, AppColors.accent, buttonShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        UpperCaseText(text.uppercase())
    }
}
