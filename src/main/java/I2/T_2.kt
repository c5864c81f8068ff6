package I2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView.Adapter with r0_2 holders under the name the obfuscated callers use:
 * a = getItemCount, c(position) = getItemViewType, e = onBindViewHolder, f = onCreateViewHolder.
 */
abstract class T_2 : RecyclerView.Adapter<r0_2>() {

    abstract fun a(): Int

    open fun c(position: Int): Int = 0

    abstract fun e(holder: r0_2, position: Int)

    abstract fun f(parent: ViewGroup, viewType: Int): r0_2

    final override fun getItemCount(): Int = a()

    final override fun getItemViewType(position: Int): Int = c(position)

    final override fun onBindViewHolder(holder: r0_2, position: Int) = e(holder, position)

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): r0_2 = f(parent, viewType)
}
