/*
 * Lets callers that pass a Composer explicitly draw the app's primary button.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.gallery.emitComposable

/** The app's shared buttons as compiled code calls them. */
object AppComponents {
    /** The gradient primary button (TextButton) with [text], enabled per [enabled]. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun PrimaryButton(
        modifier: Modifier?,
        text: String,
        enabled: Boolean,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        emitComposable(composer) {
            // A null modifier falls back to the empty Modifier. The enabled flag and the click
            // callback go straight to TextButton.
            TextButton(modifier ?: Modifier, text, enabled, onClick)
        }
    }
}
