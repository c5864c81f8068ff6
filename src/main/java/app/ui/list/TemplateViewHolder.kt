/*
 * Template row carrying its binding, the click handler, and the edit and clickable flags
 * TemplateAdapter reads.
 */
package app.ui.list

import app.databinding2.ItemBindingBase

class TemplateViewHolder(viewHolderTemplateBinding: ItemBindingBase, val templateClick: Function3<*, *, *, *>, val showEdit: Boolean, val clickable: Boolean) : TemplateBaseViewHolder(viewHolderTemplateBinding.root) {

    val binding = viewHolderTemplateBinding
}
