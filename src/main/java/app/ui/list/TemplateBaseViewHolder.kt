package app.ui.list

import I2.r0_2
import android.view.View

/**
 * Common base for template, progress and fallback rows.
 */
open class TemplateBaseViewHolder(itemView: View) : r0_2(itemView)
