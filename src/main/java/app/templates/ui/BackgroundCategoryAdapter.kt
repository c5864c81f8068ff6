/*
 * Shows background categories in a recycler list, creating BackgroundCategoryViewHolder rows from
 * ItemBackgroundCategoryBinding and binding each position's category into them. onBindViewHolder
 * casts its holder, so it depends on holders coming from this adapter's own onCreateViewHolder.
 */
package app.templates.ui

import I2.BaseViewHolder
import I2.ImagePickerAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding2.ItemBackgroundCategoryBinding
import app.ui.click.CategoryClickAction
import com.bumptech.glide.f_2
import com.prividex.brirorel.api.model.TemplateCombinedResponse

class BackgroundCategoryAdapter(
    val backgroundCategories: List<TemplateCombinedResponse.TemplateBackgrounds.Category>,
    val onBackgroundCategoryClick: ReferenceDispatcher,
    val imageHeight: Int
) : ImagePickerAdapter() {
    override fun getItemCount() = backgroundCategories.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        val binding = ItemBackgroundCategoryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return BackgroundCategoryViewHolder(binding, onBackgroundCategoryClick, imageHeight)
    }

    override fun onBindViewHolder(
        holder0: BaseViewHolder,
        position: Int
    ) {
        val holder = holder0 as BackgroundCategoryViewHolder
        val category = backgroundCategories[position]
        // A new click action is attached on every bind, so a recycled row reports the category now
        // at its position.
        val clickAction = CategoryClickAction(1, category, holder)
        holder.itemView.setOnClickListener(clickAction)
        with(holder.binding) {
            previewImage.layoutParams.height = holder.imageHeight
            // A category with a null name leaves the label text null.
            label.text = category.name?.let {
                f_2.r(holder.itemView.context, it)
            }
            setCategory(category)
            // Pending bindings run at once so a recycled row does not briefly show its previous
            // category.
            executePendingBindings()
        }
    }
}
