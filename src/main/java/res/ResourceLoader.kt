/*
 * Loads a drawable by resource id through AppCompatResources, which also inflates vector drawables
 * on older platform versions.
 */
package res

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/** Drawables of the app's resources, for the bindings. */
object ResourceLoader {
    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable? = AppCompatResources.getDrawable(context, id)
}
