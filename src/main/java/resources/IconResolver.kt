/*
 * Resolves a drawable id with AppCompatResources against the given context's theme, exactly as
 * ResourceLoader does.
 */
package resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/** Icons of the app's resources, for the bindings. */
object IconResolver {
    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable? = AppCompatResources.getDrawable(context, id)
}
