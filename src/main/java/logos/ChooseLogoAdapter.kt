/*
 * Shows a list of template logos in a RecyclerView. ChooseLogoAdapter inflates one
 * LogoItemBaseBinding per cell and binds items by position. Each LogoClickHandler puts its logo
 * into the binding and routes taps through CategoryClickAction with itself and the adapter.
 * LogoDiffCallback lets list updates match logos by id.
 */
package logos

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding2.LogoItemBaseBinding
import app.ui.click.CategoryClickAction
import chooselogo.ChooseLogoCallback
import com.prividex.brirorel.api.model.TemplateCombinedResponse.TemplateLogo
import recycler.ListAdapter
import recycler.ViewHolder

/** The company's logos (viewholder_choose_logo); a tap reports the logo's id to [onLogoClick]. */
class ChooseLogoAdapter(val onLogoClick: ChooseLogoCallback) :
    ListAdapter<TemplateLogo, LogoClickHandler>(LogoDiffCallback()) {

    override fun onBindViewHolder(holder: LogoClickHandler, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogoClickHandler {
        // The cell is not attached here, because the RecyclerView adds it itself.
        val binding = LogoItemBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LogoClickHandler(this, binding, onLogoClick)
    }
}

/** A logo cell; its click goes through CategoryClickAction(5, adapter, holder). */
class LogoClickHandler(
    val adapter: ChooseLogoAdapter,
    val binding: LogoItemBaseBinding,
    val onLogoClick: ChooseLogoCallback
) : ViewHolder(binding.root) {

    fun bind(item: TemplateLogo) {
        // Set on each bind, replacing the previous listener of a recycled cell.
        itemView.setOnClickListener(CategoryClickAction(5, adapter, this))
        binding.setLogo(item)
        // Applies the binding at once, so a recycled cell does not show its old logo for a frame.
        binding.executePendingBindings()
    }
}

/** Logos are the same item when their ids match. */
class LogoDiffCallback : recycler.ItemCallback<TemplateLogo>() {
    /**
     * Logos with the same id count as the same item even if other fields differ;
     * areContentsTheSame then decides whether the cell is redrawn.
     */
    override fun areItemsTheSame(oldItem: TemplateLogo, newItem: TemplateLogo): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: TemplateLogo, newItem: TemplateLogo): Boolean = oldItem == newItem
}
