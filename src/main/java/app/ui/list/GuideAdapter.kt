package app.ui.list

import I2.J_2
import I2.r0_2
import app.databinding2.GuideViewHolderBinding
import app.main.callbacks.SelectionHandler
import app.ui.click.CategoryClickAction
import android.view.LayoutInflater
import android.view.ViewGroup
import com.prividex.brirorel.api.model.GuidesResponse

/**
 * Lists guides and diffs them by id through GuideDiffCallback.
 */
class GuideAdapter(private val guideClick: SelectionHandler) : J_2(GuideDiffCallback()) {

    override fun e(holder: r0_2, position: Int) {
        holder as GuideViewHolder
        val guide = k(position) as GuidesResponse.Guide
        // A new listener on each bind keeps the click tied to the guide now shown in this recycled
        // view.
        holder.a.setOnClickListener(CategoryClickAction(10, holder, guide))
        // Binds only when the binding exists, then flushes at once.
        holder.binding?.apply { this.guide = guide }?.executePendingBindings()
    }

    override fun f(parent: ViewGroup, viewType: Int): r0_2 {
        return GuideViewHolder(GuideViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false), guideClick)
    }
}
