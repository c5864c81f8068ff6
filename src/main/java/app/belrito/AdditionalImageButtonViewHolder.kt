package app.belrito

import app.databinding.ActionButtonBinding
import app.recycler.BaseViewHolder

/**
 * Row for the button that adds extra images; it keeps its own click callback.
 */
class AdditionalImageButtonViewHolder(
    val binding: ActionButtonBinding,
    val onAdditionalImageButtonClick: BelriToActionCallback
) : BaseViewHolder(binding.root) {
    /** The click callback as the button's binding calls it. */
    @JvmField
    val onButtonClick: () -> Unit = onAdditionalImageButtonClick
}
