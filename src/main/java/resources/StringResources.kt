/*
 * Runs Compose calls for callers that hold a Composer, through emitComposable. It provides a
 * string lookup, a full-screen progress indicator centred in its parent, and a list copy for a new
 * page stack.
 */
package resources

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.gallery.emitComposable

/** Resource lookups and small shared pieces of the Compose screens. */
object StringResources {
    /** The string of resource [id] (stringResource). */
    @JvmStatic
    fun stringResource(composer: Composer, id: Int): String {
        // The lookup happens inside the block. The returned text is set only if emitComposable has
        // run that block before it returns.
        var text = ""
        emitComposable(composer) { text = androidx.compose.ui.res.stringResource(id) }
        return text
    }

    /** The full-screen loading indicator. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun showLoading(composer: Composer, changed: Int) {
        // The Box fills the available space and centres the indicator in it.
        emitComposable(composer) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
    }

    /** The pages of loaded [content], starting a fresh navigation stack (a list copy). */
    @JvmStatic
    fun clearNavigationStack(content: Any?): Any? = if (content is List<*>) ArrayList(content) else content
}
