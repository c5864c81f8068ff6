/*
 * Shows plates in a list adapter. Each row inflates a PlateItemBinding, and each holder receives
 * this adapter and the click callback so it can bind its item and wire clicks.
 */
package app.zenvanor

import recycler.ListAdapter

import android.view.LayoutInflater
import android.view.ViewGroup

import app.databinding2.PlateItemBinding

import com.prividex.brirorel.api.model.TemplateCombinedResponse.TemplatePlate

class LicencePlatesAdapter(val onPlateClick: LicencePlatesCallback) :
    ListAdapter<TemplatePlate, PlateViewHolder>(PlateDiffCallback()) {

    override fun onBindViewHolder(holder: PlateViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlateViewHolder {
        // Passes false so the list, not the inflater, attaches the row to parent.
        val binding = PlateItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return PlateViewHolder(this, binding, onPlateClick)
    }
}
