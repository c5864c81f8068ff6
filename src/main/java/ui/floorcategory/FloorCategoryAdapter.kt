/*
 * Shows floor categories in a recycler list. One FloorCategoryViewHolder is inflated per row, and
 * each bind attaches the category's data, a click handler and a fixed card height. The callback
 * and height passed to the constructor are handed to every view holder.
 */
package ui.floorcategory

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.click.CategoryClickAction
import app.databinding2.CategoryItemBinding
import com.prividex.brirorel.api.model.TemplateCombinedResponse
import ui.imagepicker.ImagePickerAdapter
import ui.imagepicker.ImagePickerViewHolder

class FloorCategoryAdapter(
    val floorCategories: List<TemplateCombinedResponse.TemplateFloors.Category>,
    val onFloorCategoryClick: FloorCategoryCallback,
    val itemHeight: Int
) : ImagePickerAdapter() {
    override fun getItemCount(): Int {
        return floorCategories.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ImagePickerViewHolder {
        val binding = CategoryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FloorCategoryViewHolder(
            binding = binding,
            onFloorCategoryClick = onFloorCategoryClick,
            itemHeight = itemHeight
        )
    }

    override fun onBindViewHolder(
        holder: ImagePickerViewHolder,
        position: Int
    ) {
        val floorCategoryViewHolder = holder as FloorCategoryViewHolder
        val category = floorCategories[position]

        // The listener is replaced on every bind, so a recycled row always acts on the category it
        // currently shows.
        floorCategoryViewHolder.itemView
            .setOnClickListener(CategoryClickAction(3, category, floorCategoryViewHolder))

        floorCategoryViewHolder.binding.apply {
            // Every card gets the same height, whatever its content.
            cardView.layoutParams.height = floorCategoryViewHolder.itemHeight
            // A category without a name leaves the text null.
            nameText.text = category.name?.let { com.bumptech.glide.f_2.r(root.context, it) }
            this@apply.category = category
            // Applies the binding at once, so a recycled row does not briefly show the previous
            // category.
            executePendingBindings()
        }

    }

}
