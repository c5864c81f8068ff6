/*
 * Static access to ContextCompat.getColor for Java callers, returning a packed colour int.
 */
package compat

import android.content.Context
import androidx.core.content.ContextCompat

/** ContextCompat colours. */
object ContextColors {
    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}
