package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.TextButton

/** The app's primary button (gradient, rounded, dimmed when disabled). */
@Composable
fun Button(modifier: Modifier, text: String, enabled: Boolean = true, onClick: () -> Unit) =
    TextButton(modifier, text, enabled, onClick)
