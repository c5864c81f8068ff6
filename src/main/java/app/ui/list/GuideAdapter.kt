/*
 * Adapts a list of guides for a RecyclerView: ListAdapter diffs submitted lists with
 * GuideDiffCallback, each row is a GuideViewHolder, and binding sets the guide on the row layout
 * and attaches a CategoryClickAction for it.
 */
package app.ui.list

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.GuideViewHolderBinding
import app.main.callbacks.SelectionHandler
import app.ui.click.CategoryClickAction
import android.view.LayoutInflater
import android.view.ViewGroup
import com.prividex.brirorel.api.model.GuidesResponse

class GuideAdapter(private val guideClick: SelectionHandler) : ListAdapter<Any, RecyclerView.ViewHolder>(GuideDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as GuideViewHolder
        val guide = getItem(position) as GuidesResponse.Guide
        holder.itemView.setOnClickListener(CategoryClickAction(10, holder, guide))
        // The binding is nullable, so it is guarded; executePendingBindings applies the new guide
        // now, not on the next frame.
        holder.binding?.apply { this.guide = guide }?.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GuideViewHolder(GuideViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false), guideClick)
    }
}
