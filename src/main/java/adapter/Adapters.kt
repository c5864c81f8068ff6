package adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** A list cell's view holder. */
typealias AppViewHolder = RecyclerView.ViewHolder

/** A ListAdapter of [T] items shown in [VH] cells. */
typealias OrderRejectAdapter<T, VH> = ListAdapter<T, VH>

/** A DiffUtil item callback of [T]. */
typealias ItemDiffCallback<T> = DiffUtil.ItemCallback<T>
