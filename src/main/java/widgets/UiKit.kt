/*
 * Holds shared Compose widgets that Java code can call. TopBar builds a full-width Material top
 * app bar with the title text and a back arrow that calls onBack. resolveDefaults returns the
 * given font weight, or Normal when it is null, whatever family is passed.
 */
package widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.gallery.emitComposable
import text.FontWeightState
import units.FontFamilyState

/** Shared Compose widgets of the app's screens. */
object UiKit {
    /** The screen's top bar: [title] and a back button calling [onBack]. */
    @Suppress("UNUSED_PARAMETER", "DEPRECATION")
    @JvmStatic
    fun TopBar(title: String, onBack: () -> Unit, composer: Composer, changed: Int) {
        emitComposable(composer) {
            // The back arrow's IconButton calls onBack on each tap, and its icon has a null
            // contentDescription, so accessibility services get no label for it.
            TopAppBar(
                title = { Text(title) },
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
                }
            )
        }
    }

    /** The weight to render: the requested one (normal when the family has none). */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun resolveDefaults(fontWeight: FontWeightState?, fontFamily: FontFamilyState?): FontWeightState =
        fontWeight ?: FontWeightState.Normal
}
