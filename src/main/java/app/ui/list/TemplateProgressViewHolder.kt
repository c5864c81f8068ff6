package app.ui.list

import android.view.View

/** The loading footer of the template list (viewholder_progress_bar). */
class TemplateProgressViewHolder(itemView: View) : TemplateBaseViewHolder(itemView)
