package drawables

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/** Drawables of the app's resources (vector drawables included). */
object DrawableResources {
    /**
     * AppCompatResources also inflates vector drawables on older platform versions; the result may
     * be null.
     */
    @JvmStatic
    fun get(context: Context, id: Int): Drawable? = AppCompatResources.getDrawable(context, id)
}
