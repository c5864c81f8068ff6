package I2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView.ViewHolder under the name the obfuscated callers use: a = itemView.
 */
open class r0_2(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val a: View get() = itemView
}
