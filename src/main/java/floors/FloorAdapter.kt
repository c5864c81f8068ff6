/*
 * Shows floors in a ListAdapter, diffed by FloorDiffCallback. Each cell inflates
 * TemplateFloorItemBaseBinding and gets a fixed container height of requestCount. It also gets the
 * floor and the background's image URL as binding data, plus a CategoryClickAction(2, holder,
 * adapter) click listener. FloorItemHandler keeps the binding and the onFloorClick callback.
 */
package floors

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding2.TemplateFloorItemBaseBinding
import app.ui.click.CategoryClickAction
import com.prividex.brirorel.api.model.TemplateCombinedResponse
import recycler.ListAdapter
import recycler.ViewHolder

/** The floors step's list adapter. */
typealias FloorsAdapter = FloorAdapter

/**
 * The floors of the chosen category (viewholder_floor), each shown over the chosen [background]
 * at [requestCount] pixels high; a tap reports (position, floor id) to [onFloorClick].
 */
class FloorAdapter(
    val background: TemplateCombinedResponse.TemplateBackgrounds.Background?,
    val onFloorClick: (Int, Int?) -> Unit,
    val requestCount: Int
) : ListAdapter<TemplateCombinedResponse.TemplateFloors.Floor, FloorItemHandler>(FloorDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FloorItemHandler {
        val binding = TemplateFloorItemBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FloorItemHandler(binding, onFloorClick)
    }

    override fun onBindViewHolder(holder: FloorItemHandler, position: Int) {
        val floor = getItem(position)
        // Set on every bind, replacing the listener left from the item the holder showed before.
        holder.itemView.setOnClickListener(CategoryClickAction(2, holder, this))
        // Changes the existing layout params in place, in pixels; for example, 300 gives a cell
        // 300 px tall.
        holder.binding.container.layoutParams.height = requestCount
        holder.binding.setFloor(floor)
        // A null background gives a null URL.
        holder.binding.setUrl(background?.imageUrl)
        // Applies the bindings now instead of on the next frame, so the cell is complete before it
        // is measured.
        holder.binding.executePendingBindings()
    }
}

/** A floor cell; its click goes through CategoryClickAction(2, holder, adapter). */
class FloorItemHandler(
    val binding: TemplateFloorItemBaseBinding,
    val onFloorClick: (Int, Int?) -> Unit
) : ViewHolder(binding.root)

/** Floors are the same item when their ids match. */
class FloorDiffCallback : recycler.ItemCallback<TemplateCombinedResponse.TemplateFloors.Floor>() {
    /**
     * A changed id makes the item a removal plus an insertion rather than an update.
     */
    override fun areItemsTheSame(
        oldItem: TemplateCombinedResponse.TemplateFloors.Floor,
        newItem: TemplateCombinedResponse.TemplateFloors.Floor
    ): Boolean = oldItem.id == newItem.id

    /**
     * Compares with equals, so any field that differs causes the row to be rebound.
     */
    override fun areContentsTheSame(
        oldItem: TemplateCombinedResponse.TemplateFloors.Floor,
        newItem: TemplateCombinedResponse.TemplateFloors.Floor
    ): Boolean = oldItem == newItem
}
