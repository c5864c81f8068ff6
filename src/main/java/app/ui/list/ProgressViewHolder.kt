package app.ui.list

import android.view.View

/** The loading row at the end of a paged list. */
class ProgressViewHolder(itemView: View) : BaseViewHolder(itemView)
