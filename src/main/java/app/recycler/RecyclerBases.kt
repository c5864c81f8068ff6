package app.recycler

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** A list cell's view holder. */
typealias BaseViewHolder = RecyclerView.ViewHolder

/** A ListAdapter over items of type [T] whose cells are [BaseViewHolder]s. */
@Suppress("UNCHECKED_CAST")
abstract class OrderRejectAdapter<T : Any>(diffCallback: DiffUtil.ItemCallback<in T>) :
    ListAdapter<T, BaseViewHolder>(diffCallback as DiffUtil.ItemCallback<T>)

/** A grid's span size lookup. */
abstract class SpanSizeLookupBase(val kind: Int) : GridLayoutManager.SpanSizeLookup()
