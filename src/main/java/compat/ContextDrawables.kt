/*
 * Static access to ContextCompat.getDrawable for Java callers; the returned drawable may be null.
 */
package compat

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** ContextCompat drawables. */
object ContextDrawables {
    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
}
