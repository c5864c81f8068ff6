/*
 * Lays out a rounded, bordered card with an optional title, an optional subtitle and a full-width
 * gradient TextButton at the bottom that calls onClick.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.LocalAppTypography
import app.theme.subtitle
import app.theme.title

@Composable
internal fun TitleSubtitleContent(
    title: String?,
    subtitle: String?,
    buttonText: String,
    onClick: () -> Unit
) {
    // Background and border use the same 20dp shape. Padding comes last, so the 24dp inset lies
    // inside the border.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.cardBackground, RoundedCornerShape(20.dp))
            .border(1.dp, AppColors.cardBorder, RoundedCornerShape(20.dp))
            .padding(24.dp)
    ) {
        // A null title or subtitle is skipped along with its 32dp bottom spacing, so the button
        // moves up; an empty string still takes that space.
        if (title != null) {
            // Centering applies within the text's own measured width, because the Column leaves
            // its children aligned at the start.
            Text(
                text = title,
                modifier = Modifier.padding(bottom = 32.dp),
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.title
            )
        }
        if (subtitle != null) {
            Text(
                text = subtitle,
                modifier = Modifier.padding(bottom = 32.dp),
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.subtitle
            )
        }
        TextButton(
            modifier = Modifier.padding(bottom = 16.dp).fillMaxWidth(),
            text = buttonText,
            onClick = onClick
        )
    }
}
