package app.ui.list

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding2.OrderDetailBinding
import app.databinding2.ProgressBinding
import app.main.callbacks.SelectionHandler
import app.ui.click.CategoryClickAction
import app.ui.diff.ItemDiffCallback
import com.prividex.brirorel.api.model.Order

/**
 * Order list with an optional trailing progress row shown while hasFooter is true.
 */
class OrderAdapter(private val orderClick: SelectionHandler) : ListAdapter<Any, RecyclerView.ViewHolder>(ItemDiffCallback(3)) {

    /**
     * Changing this does not notify the adapter by itself.
     */
    var hasFooter = false

    /**
     * Example: 5 orders with a footer give a count of 6.
     */
    override fun getItemCount() = currentList.size + if (hasFooter) 1 else 0

    override fun getItemViewType(position: Int): Int {
        // Positions inside the list are orders (2); the one extra position is the footer (1).
        return if (position < currentList.size) 2 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // When only OrderViewHolder is matched, footer and fallback rows bind nothing.
        holder as BaseViewHolder

        when (holder) {
            is OrderViewHolder -> {
                val order = getItem(position) as Order
                holder.itemView.setOnClickListener(CategoryClickAction(11, holder, order))
                holder.binding?.apply { this.order = order }?.executePendingBindings()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> OrderViewHolder(OrderDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false), orderClick)
            1 -> ProgressViewHolder(ProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)
            else -> BaseViewHolder(parent)
        }
    }

    /** The orders shown. */
    fun data(): List<Any> = currentList

    /** Shows [items] in place of the current orders. */
    fun setItems(items: List<Any?>) {
        submitList(items.filterNotNull())
    }

    /**
     * Shows [items]: the orders list holds every page loaded (OrderListUpdateCallback merges them), so
     * the next page comes with the orders shown, and the diff adds only its rows.
     */
    fun addItems(items: List<Any?>) = setItems(items)

    /** Shows or hides the loading row at the end (the caller notifies the change). */
    fun setFooter(show: Boolean) {
        hasFooter = show
    }

    /** The adapter itself, which notifies the list of changes. */
    val observable: OrderAdapter
        get() = this
}
