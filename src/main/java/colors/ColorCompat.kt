/*
 * Resolves a colour resource to its ARGB int through ContextCompat, which takes the context's
 * theme into account.
 */
package colors

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * ContextCompat colours under the name the callers use.
 */
object ColorCompat {
    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}
