/*
 * Row holder keeping its adapter, inflated binding and click callback, which CategoryClickAction
 * reads when the row is clicked.
 */
package app.ui.click

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.TemplateBackgroundBinding

class BackgroundViewHolder(
    val adapter: BackgroundAdapter,
    val binding: TemplateBackgroundBinding,
    val onBackgroundClick: FragmentFunction
) : RecyclerView.ViewHolder(binding.root)
