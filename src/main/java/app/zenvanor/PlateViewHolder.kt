/*
 * Binds one plate row. It sets a new click listener, sets the item, and flushes the binding at
 * once so the row shows its current plate.
 */
package app.zenvanor

import com.prividex.brirorel.api.model.TemplateCombinedResponse.TemplatePlate

import app.databinding2.PlateItemBinding

import listeners.ItemClickListener

import recycler.ViewHolder

class PlateViewHolder(
    val adapter: LicencePlatesAdapter,
    val binding: PlateItemBinding,
    val onPlateClick: LicencePlatesCallback
) : ViewHolder(binding.root) {

    fun bind(item: TemplatePlate) {
        itemView.setOnClickListener(ItemClickListener(4, adapter, this))
        binding.setItem(item)
        binding.executePendingBindings()
    }
}
