/*
 * Treats two OutputSize items as the same entry when their ids match, and as unchanged only when
 * they are equal by ==.
 */
package app.outputsize

import adapter.ItemDiffCallback
import com.prividex.brirorel.api.model.TemplateCombinedResponse.OutputSize

class OutputSizeDiffCallback : ItemDiffCallback<OutputSize>() {
    override fun areItemsTheSame(oldList: OutputSize, newList: OutputSize): Boolean {
        return oldList.id == newList.id
    }

    override fun areContentsTheSame(oldList: OutputSize, newList: OutputSize): Boolean {
        return oldList == newList
    }
}
