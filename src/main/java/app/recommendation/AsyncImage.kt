/*
 * Shows a Glide-loaded image inside Compose. A painter state starts as the placeholder, and a
 * Glide target later replaces it with the loaded bitmap or the error painter. The request is tied
 * to the model's time in composition, so a new model resets the painter and cancels the old load
 * before the next one starts.
 */
package app.recommendation

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * An image loaded from [model] (a URL) with Glide: [placeholder] while loading, [error] if it
 * fails.
 */
@Composable
fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    error: Painter? = null,
    contentScale: ContentScale = ContentScale.Fit
) {
    val context = LocalContext.current
    // Keyed on model, so a new model starts again from the placeholder instead of showing the
    // previous image.
    var painter by remember(model) { mutableStateOf(placeholder) }
    // Keyed the same way, so a new model disposes the old target and starts a fresh load.
    DisposableEffect(model) {
        val target = object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                // The drawable is copied into a bitmap at its intrinsic size, which rasterizes a
                // vector drawable.
                painter = BitmapPainter(resource.toBitmap().asImageBitmap())
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                painter = error
            }

            override fun onLoadCleared(placeholderDrawable: Drawable?) {
                // Glide calls this when it clears the target, including on dispose, so the
                // placeholder comes back.
                painter = placeholder
            }
        }
        // The load's own manager clears it: the activity may be destroyed by then.
        val requests = Glide.with(context)
        requests.load(model).into(target)
        // Clearing on dispose stops late callbacks from writing into state that the composition
        // has left.
        onDispose { requests.clear(target) }
    }
    // With no placeholder or error painter, nothing is drawn while loading or after a failure.
    painter?.let {
        Image(painter = it, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale)
    }
}
