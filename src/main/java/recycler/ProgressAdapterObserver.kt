package recycler

import android.view.View
import android.widget.ViewFlipper
import androidx.recyclerview.widget.RecyclerView

/**
 * Watches a list adapter and shows the flipper's child [childIndex] (the list) once data arrives,
 * or the first child (the loading view) while the list is empty.
 */
class ProgressAdapterObserver(private val flipper: ViewFlipper, private val childIndex: Int) :
    RecyclerView.AdapterDataObserver() {

    private fun update() {
        val list = flipper.getChildAt(minOf(childIndex, flipper.childCount - 1)) ?: return
        list.visibility = View.VISIBLE
    }

    override fun onChanged() = update()

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = update()

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = update()
}
