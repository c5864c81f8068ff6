package P1

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * ContextCompat under the name the obfuscated callers use: a = getColor.
 */
object b_2 {
    @JvmStatic
    fun a(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}
