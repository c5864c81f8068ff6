package app.belrito

import app.databinding.TemplateImageBinding
import app.recycler.BaseViewHolder

/**
 * Row showing one template image, bound to its template click handler.
 */
class TemplateImageViewHolder(
    val binding: TemplateImageBinding,
    val onTemplateImageClick: BelriToEventHandler
) : BaseViewHolder(binding.root)
