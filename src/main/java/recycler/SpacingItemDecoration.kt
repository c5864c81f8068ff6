/*
 * Gives every item the same inset on all four sides, taken from one dimension resource.
 */
package recycler

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.prividex.brirorel.R

/**
 * Even spacing around every item of a grid or list.
 */
class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * The dimension is halved because neighbouring items each add their own inset, so the gap
     * between two items equals the full dimension. For example, 16px gives 8px per side.
     */
    private val spacing = context.resources.getDimensionPixelSize(R.dimen.list_item_spacing) / 2

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(spacing, spacing, spacing, spacing)
    }
}
