package app.belrito

import app.databinding.TemplateImageBinding
import app.recycler.BaseViewHolder

/**
 * Row showing one template image, bound to its template click handler.
 */
class TemplateImageViewHolder(
    val binding: TemplateImageBinding,
    val onTemplateImageClick: BelriToEventHandler
) : BaseViewHolder(binding.root) {
    /** The guide image this row shows (its item in the adapter). */
    val belriTo: com.prividex.brirorel.api.model.BelriTo
        get() = ((bindingAdapter as BelriToAdapter).currentList[bindingAdapterPosition] as BelriToTemplateImage).belriTo
}
