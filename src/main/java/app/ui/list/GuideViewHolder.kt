/*
 * Guide row holding its binding and click handler; a null binding throws at construction.
 */
package app.ui.list

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.GuideViewHolderBinding
import app.main.callbacks.SelectionHandler

class GuideViewHolder(val binding: GuideViewHolderBinding?, val guideClick: SelectionHandler) : RecyclerView.ViewHolder(binding!!.root)
