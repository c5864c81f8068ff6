/*
 * Lets callers that pass a Composer themselves reach Compose's painterResource and Image. Each
 * method calls the library composable inside emitComposable. painterResource brings its result out
 * of the block through a local variable. Image turns a null modifier into Modifier and a null
 * alignment into Alignment.Center.
 */
package images

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import app.gallery.emitComposable

/** Image.kt and PainterResources.kt as compiled code calls them. */
object ComposableLambdas {
    /** The painter of drawable [id]. */
    @JvmStatic
    fun painterResource(composer: Composer, id: Int): Painter {
        // The block writes the painter here so that it can be returned after emitComposable.
        var painter: Painter? = null
        emitComposable(composer) { painter = androidx.compose.ui.res.painterResource(id) }
        // Throws NullPointerException if the block did not run before emitComposable returned.
        return painter!!
    }

    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter). */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun Image(
        painter: Painter,
        modifier: Modifier?,
        contentDescription: String?,
        alignment: Alignment?,
        alpha: Float,
        colorFilter: ColorFilter?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        // contentScale is always Fit. When bit 0x10 of defaults is set, the passed alpha is
        // ignored: defaults 0x10 with alpha 0.3 draws at 1.0, while defaults 0 draws at 0.3.
        emitComposable(composer) {
            Image(
                painter = painter,
                contentDescription = contentDescription,
                modifier = modifier ?: Modifier,
                alignment = alignment ?: Alignment.Center,
                contentScale = ContentScale.Fit,
                alpha = if ((defaults and 0x10) != 0) 1.0f else alpha,
                colorFilter = colorFilter
            )
        }
    }
}
