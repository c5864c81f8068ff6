package I2

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * ListAdapter over Any items with r0_2 holders, under the name the obfuscated callers use:
 * a = getItemCount, c(position) = getItemViewType, e = onBindViewHolder, f = onCreateViewHolder,
 * k = getItem, c.f = currentList.
 */
abstract class J_2(diffCallback: DiffUtil.ItemCallback<Any>) : ListAdapter<Any, r0_2>(diffCallback) {

    /** The list differ's view of the current list: f = currentList. */
    inner class Differ {
        val f: List<Any> get() = currentList
    }

    val c: Differ = Differ()

    open fun a(): Int = super.getItemCount()

    open fun c(position: Int): Int = super.getItemViewType(position)

    abstract fun e(holder: r0_2, position: Int)

    abstract fun f(parent: ViewGroup, viewType: Int): r0_2

    fun k(position: Int): Any = getItem(position)

    final override fun getItemCount(): Int = a()

    final override fun getItemViewType(position: Int): Int = c(position)

    final override fun onBindViewHolder(holder: r0_2, position: Int) = e(holder, position)

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): r0_2 = f(parent, viewType)
}
