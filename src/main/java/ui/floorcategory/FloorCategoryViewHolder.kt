/*
 * Keeps a row's binding, click callback and card height for the adapter.
 */
package ui.floorcategory

import app.databinding2.CategoryItemBinding
import ui.imagepicker.ImagePickerViewHolder

class FloorCategoryViewHolder(
    val binding: CategoryItemBinding,
    val onFloorCategoryClick: FloorCategoryCallback,
    val itemHeight: Int
) : ImagePickerViewHolder(binding.root)
