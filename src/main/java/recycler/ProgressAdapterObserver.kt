/*
 * An adapter observer that picks the flipper's visible child again after every change, insert or
 * removal. It switches between the list and a message child.
 */
package recycler

import android.widget.ViewFlipper
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

/**
 * Watches a list adapter and shows the flipper's list once data arrives, or its child [childIndex]
 * (the message) when the list is empty.
 */
class ProgressAdapterObserver(private val flipper: ViewFlipper, private val childIndex: Int) :
    RecyclerView.AdapterDataObserver() {

    private fun update() {
        // Uses the flipper's first RecyclerView child. If there is none, nothing changes.
        val list = flipper.children.filterIsInstance<RecyclerView>().firstOrNull() ?: return
        // A missing adapter gives null rather than 0, so the list shows. childIndex is capped at
        // the last child: 5 with 3 children shows child 2.
        flipper.displayedChild = if (list.adapter?.itemCount == 0) minOf(childIndex, flipper.childCount - 1) else flipper.indexOfChild(list)
    }

    override fun onChanged() = update()

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = update()

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = update()
}
