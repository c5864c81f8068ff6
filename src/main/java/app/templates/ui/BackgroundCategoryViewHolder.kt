/*
 * Holds a background-category row's binding together with the click dispatcher and the preview
 * height used when binding.
 */
package app.templates.ui

import I2.BaseViewHolder
import app.databinding2.ItemBackgroundCategoryBinding

class BackgroundCategoryViewHolder(
    val binding: ItemBackgroundCategoryBinding,
    val onBackgroundCategoryClick: ReferenceDispatcher,
    val imageHeight: Int
) : BaseViewHolder(binding.root)
