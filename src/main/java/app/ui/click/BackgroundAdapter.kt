/*
 * Binds background items into RecyclerView rows. onCreateViewHolder inflates the row binding and
 * wraps it, this adapter and the click callback in a BackgroundViewHolder. onBindViewHolder sets
 * the row height, numbers the row and attaches a kind 0 CategoryClickAction, which reads the
 * holder back on click and passes position and id to the callback.
 */
package app.ui.click

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.TemplateBackgroundBinding
import com.prividex.brirorel.api.model.TemplateCombinedResponse

class BackgroundAdapter(val onBackgroundClick: FragmentFunction, val itemHeight: Int) :
    ListAdapter<Any, RecyclerView.ViewHolder>(BackgroundDiffCallback()) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemo = holder as BackgroundViewHolder
        val b = getItem(position) as TemplateCombinedResponse.TemplateBackgrounds.Background
        itemo.itemView.setOnClickListener(CategoryClickAction(0, holder, holder.adapter))
        val binding = holder.binding;
        // The height is written into the container's existing layout params object, so every row
        // gets the adapter's itemHeight.
        val  param: ViewGroup.LayoutParams =  holder.binding.itemContainer.layoutParams
        param.height = holder.adapter.itemHeight
        // The title is the 1-based position, so the first row shows "1".
        binding.title.text = (holder.bindingAdapterPosition + 1).toString()
        binding.background = b
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):RecyclerView.ViewHolder  {
            return BackgroundViewHolder(
                this,
                TemplateBackgroundBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onBackgroundClick
            )
        }

}
