package I2

import androidx.recyclerview.widget.DiffUtil

/**
 * DiffUtil.ItemCallback over Any under the name the obfuscated callers use:
 * a = areContentsTheSame, b = areItemsTheSame.
 */
abstract class c_2 : DiffUtil.ItemCallback<Any>() {

    abstract fun a(oldList: Any, newList: Any): Boolean

    abstract fun b(oldList: Any, newList: Any): Boolean

    final override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = a(oldItem, newItem)

    final override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = b(oldItem, newItem)
}
