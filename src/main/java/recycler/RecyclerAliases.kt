/*
 * Short names in the recycler package for RecyclerView's list adapter, diff callback and view
 * holder types.
 */
package recycler

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

typealias ListAdapter<T, VH> = androidx.recyclerview.widget.ListAdapter<T, VH>

typealias ItemCallback<T> = DiffUtil.ItemCallback<T>

typealias ViewHolder = RecyclerView.ViewHolder
