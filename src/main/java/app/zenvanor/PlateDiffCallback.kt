/*
 * Lets the list diff treat plates with equal ids as the same row, and rebind that row only when
 * the two plates are not equal.
 */
package app.zenvanor

import recycler.ItemCallback

import com.prividex.brirorel.api.model.TemplateCombinedResponse.TemplatePlate

class PlateDiffCallback : ItemCallback<TemplatePlate>() {

    override fun areContentsTheSame(oldList: TemplatePlate, newList: TemplatePlate): Boolean {
        return oldList == newList
    }

    override fun areItemsTheSame(oldList: TemplatePlate, newList: TemplatePlate): Boolean {
        return oldList.id == newList.id
    }

}
