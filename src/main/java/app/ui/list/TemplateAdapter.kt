/*
 * Lists templates with an optional loading footer: item count is the list size plus one while
 * hasFooter is set, and positions past the list get the progress view type. Template rows are
 * bound with a CategoryClickAction, an edit button shown per showEdit, and a clickable flag; the
 * footer row is inflated but never bound.
 */
package app.ui.list

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding2.ItemBindingBase
import app.databinding2.ProgressBinding
import app.ui.click.CategoryClickAction
import app.ui.diff.ItemDiffCallback
import com.prividex.brirorel.api.model.Template

class TemplateAdapter(private val templateClick: Function3<*, *, *, *>, private val showEdit: Boolean, private val clickable: Boolean) : ListAdapter<Any, RecyclerView.ViewHolder>(ItemDiffCallback(4)) {

    var hasFooter = false

    override fun getItemCount() = currentList.size + if (hasFooter) 1 else 0

    /**
     * Only 1 or 2 is returned, so the else branch below is not reached. With 3 templates and the
     * footer on, count is 4 and position 3 gets type 1, the progress row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < currentList.size) 2 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as TemplateBaseViewHolder

        when (holder) {
            is TemplateViewHolder -> {
                val template = getItem(position) as Template
                holder.itemView.apply {
                    setOnClickListener(CategoryClickAction(12, holder, template))
                    // Set after the listener, because setOnClickListener makes the view clickable;
                    // this keeps clickable false when requested.
                    isClickable = holder.clickable
                }

                holder.binding.apply {
                    // Set in both cases since holders are reused across positions.
                    mbEdit.visibility = if (holder.showEdit) View.VISIBLE else View.GONE
                    this.template = template
                }.executePendingBindings()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> TemplateViewHolder(ItemBindingBase.inflate(LayoutInflater.from(parent.context), parent, false), templateClick, showEdit, clickable)
            1 -> TemplateProgressViewHolder(ProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)
            else -> TemplateBaseViewHolder(parent)
        }
    }

    /** Shows [items] (the templates loaded so far). */
    fun setItems(items: List<Template>?) = submitList(items)

    /** Shows or hides the loading footer below the list (the caller notifies the change). */
    fun setFooter(show: Boolean) {
        hasFooter = show
    }
}
