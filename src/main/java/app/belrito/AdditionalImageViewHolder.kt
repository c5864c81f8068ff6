/*
 * Holds an additional-image row's binding, its click handler and the file it shows.
 */
package app.belrito

import app.databinding.ImageBinding
import app.recycler.BaseViewHolder
import java.io.File

class AdditionalImageViewHolder(
    val binding: ImageBinding,
    val onAdditionalImageClick: BelriToEventHandler
) : BaseViewHolder(binding.root) {

    var file: File? = null
}
