/*
 * Tells ListAdapter how to diff background items: item identity is full object equality, and
 * content sameness compares only the id.
 */
package app.ui.click

import androidx.recyclerview.widget.DiffUtil
import com.prividex.brirorel.api.model.TemplateCombinedResponse

class BackgroundDiffCallback : DiffUtil.ItemCallback<Any>() {
    /**
     * Both casts throw ClassCastException if the list holds anything other than Background items.
     */
    override fun areItemsTheSame(oldList: Any, newList: Any) =
        (oldList as TemplateCombinedResponse.TemplateBackgrounds.Background) == newList as TemplateCombinedResponse.TemplateBackgrounds.Background

    override fun areContentsTheSame(oldList: Any, newList: Any) =
        (oldList as TemplateCombinedResponse.TemplateBackgrounds.Background).id == (newList as TemplateCombinedResponse.TemplateBackgrounds.Background).id
}
