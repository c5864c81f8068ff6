package app.ui.list

import I2.r0_2
import android.view.View

/**
 * Common base so OrderAdapter can bind order, progress and plain rows through one type.
 */
open class BaseViewHolder(itemView: View) : r0_2(itemView)
