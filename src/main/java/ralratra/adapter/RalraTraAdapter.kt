/*
 * Shows Pair<Int, Boolean> items in rows inflated from ImagePairBinding. Items are diffed with
 * PlacementDiffCallback kind 0, and each image is forced to the height passed in.
 */
package ralratra.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.CategoryClickAction
import app.ui.click.FragmentFunction
import app.databinding2.ImagePairBinding

/**
 * Adapter for the logo placement list.
 * Each item is a [Pair]; every row gets the height given as [itemHeight].
 */
class RalraTraAdapter(
    private val onRalraTraClick: FragmentFunction,
    private val itemHeight: Int
) : ListAdapter<Any, RecyclerView.ViewHolder>(PlacementDiffCallback(0)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ImagePairBinding.inflate(inflater, parent, false)
        return PlacementViewHolder(this, binding, onRalraTraClick)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates PlacementViewHolder, so this cast holds.
        val holder = holder as PlacementViewHolder
        val item = getItem(position) as Pair<Int, Boolean>
        // A new listener is set on every bind and replaces the one left from an earlier item.
        holder.itemView.setOnClickListener(CategoryClickAction(6, holder, holder.adapter))
        holder.binding.mImage.layoutParams.height = holder.adapter.itemHeight
        holder.binding.pair = item
        // Executing pending bindings applies the pair now, before the row is measured with its new
        // height.
        holder.binding.executePendingBindings()
    }
}
