/*
 * Diffs guide lists for GuideAdapter: rows match by id and redraw when the guides differ by
 * equals; any non-Guide item throws ClassCastException.
 */
package app.ui.list

import androidx.recyclerview.widget.DiffUtil
import com.prividex.brirorel.api.model.GuidesResponse

class GuideDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areContentsTheSame(oldList: Any, newList: Any) = oldList as GuidesResponse.Guide == newList as GuidesResponse.Guide
    override fun areItemsTheSame(oldList: Any, newList: Any): Boolean {
        return (oldList as GuidesResponse.Guide).id == (newList as GuidesResponse.Guide).id
    }
}
