package app.ui.list

import I2.J_2
import I2.r0_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding2.ItemBindingBase
import app.databinding2.ProgressBinding
import app.ui.click.CategoryClickAction
import app.ui.diff.ItemDiffCallback
import com.prividex.brirorel.api.model.Template

/**
 * Template list with an optional progress footer, like OrderAdapter.
 */
class TemplateAdapter(private val templateClick: Function3<*, *, *, *>, private val showEdit: Boolean, private val clickable: Boolean) : J_2(ItemDiffCallback(4)) {

    var hasFooter = false

    override fun a() = c.f.size + if (hasFooter) 1 else 0

    override fun c(position: Int): Int {
        // Example: with 3 templates, position 3 is the footer.
        return if (position < c.f.size) 2 else 1
    }

    override fun e(holder: r0_2, position: Int) {
        holder as TemplateBaseViewHolder

        when (holder) {
            is TemplateViewHolder -> {
                val template = k(position) as Template
                holder.a.apply {
                    setOnClickListener(CategoryClickAction(12, holder, template))
                    // Set after the listener because setOnClickListener makes the view clickable,
                    // and this overrides that.
                    isClickable = holder.clickable
                }

                holder.binding.apply {
                    // GONE removes the edit button from the layout, not only from view.
                    mbEdit.visibility = if (holder.showEdit) View.VISIBLE else View.GONE
                    this.template = template
                }.executePendingBindings()
            }
        }
    }

    override fun f(parent: ViewGroup, viewType: Int): r0_2 {
        return when (viewType) {
            2 -> TemplateViewHolder(ItemBindingBase.inflate(LayoutInflater.from(parent.context), parent, false), templateClick, showEdit, clickable)
            1 -> TemplateProgressViewHolder(ProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)
            else -> TemplateBaseViewHolder(parent)
        }
    }

    /** Shows [items] (the templates loaded so far). */
    fun setItems(items: List<Template>?) = submitList(items)

    /** Shows or hides the loading footer below the list. */
    fun setFooter(show: Boolean) {
        hasFooter = show
    }
}
