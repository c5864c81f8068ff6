/*
 * Recycler adapter for the BelriTo grid, with three kinds of row: guide images, extra photos and
 * an add button. Each item carries a ButtonsBindingBase type whose ordinal is used as the view
 * type, so creating and binding a row both key off that enum. Holders get the click handlers
 * passed in here. Binding makes the holder itself the layout's view model, so the layout reads its
 * callbacks and data.
 */
package app.belrito

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ActionButtonBinding
import app.databinding.ImageBinding
import app.databinding.TemplateImageBinding
import app.diff.DiffCallback
import app.recycler.BaseViewHolder
import app.recycler.OrderRejectAdapter
import com.bumptech.glide.Glide

class BelriToAdapter(
    val onAdditionalImageButtonClick: BelriToActionCallback,
    val onTemplateImageClick: BelriToEventHandler,
    val onAdditionalImageClick: BelriToEventHandler,
) : OrderRejectAdapter<BelriToItem>(DiffCallback(7)) {

    /**
     * onCreateViewHolder maps this ordinal back through ButtonsBindingBase.entries, so both sides
     * must use the same enum.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.ordinal
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Each holder cast relies on the item class carrying the matching type. For example,
        // BelriToAdditionalImage always has ADDITIONAL_IMAGE, so it meets an
        // AdditionalImageViewHolder.
        when (val item = getItem(position)) {
            is BelriToTemplateImage -> {
                val belriTo = item.belriTo
                (holder as TemplateImageViewHolder).apply {
                    binding.viewModel = this
                    binding.image.also {
                        // Shows the captured photo once one exists and falls back to the guide's
                        // template file otherwise.
                        Glide.with(it)
                            .load(belriTo.photoFile ?: belriTo.belriToFile)
                            .into(it)
                    }
                    // The icon likewise switches between two drawables depending on whether
                    // photoFile is set.
                    binding.icon.setImageResource(
                        if (belriTo.photoFile != null) {
                            2131165437
                        } else {
                            2131165436
                        }
                    )
                }
            }
            is BelriToAdditionalImage -> {
                val file = item.file
                (holder as AdditionalImageViewHolder).apply {
                    binding.viewModel = this
                    // Stored before the image loads, so the holder names the file it is showing.
                    this.file = file
                    binding.image.also {
                        Glide.with(it).load(file).into(it)
                    }
                }
            }

            is SubmitFileToServerJob -> {
                (holder as AdditionalImageButtonViewHolder).apply {
                    // The button row binds no item data, only the holder and its callback.
                    binding.viewModel = this
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        return ButtonsBindingBase.entries[viewType].let { p ->
            when (p) {
                ButtonsBindingBase.TEMPLATE_IMAGE -> {
                    TemplateImageViewHolder(
                        binding = TemplateImageBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        ),
                        onTemplateImageClick = onTemplateImageClick
                    )
                }

                ButtonsBindingBase.ADDITIONAL_IMAGE -> {
                    AdditionalImageViewHolder(
                        binding = ImageBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        ),
                        onAdditionalImageClick = onAdditionalImageClick
                    )
                }

                ButtonsBindingBase.ADDITIONAL_IMAGE_BUTTON -> {
                    AdditionalImageButtonViewHolder(
                        binding = ActionButtonBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        ),
                        onAdditionalImageButtonClick = onAdditionalImageButtonClick
                    )
                }
            }
        }
    }
}
