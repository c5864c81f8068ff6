/*
 * Restarts the template list from its first page, either when an activity returns RESULT_OK or on
 * a swipe-to-refresh gesture. Both paths show the spinner, reset the endless scroll listener, set
 * currentPage to 0 and pageLimit to 1, then call refreshIfNeeded.
 */
package app.main.callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseViewModel
import com.prividex.brirorel.main.TemplateListFragment

class TemplateListFragmentCallback(private val fragment: TemplateListFragment):
    ActivityResultCallback<Any>, SwipeRefreshLayout.OnRefreshListener {
    override fun onActivityResult(it: Any) {
        it as ActivityResult
        if(it.resultCode==Activity.RESULT_OK){
            fragment.binding.list.isRefreshing = true
            // Resetting the listener unpauses it and sets its baseline back to the top, so paging
            // starts over.
            fragment.endlessRecyclerViewScrollListener.reset()
            fragment.getViewModel().currentPage = 0
            fragment.getViewModel().pageLimit = 1
            fragment.getViewModel().refreshIfNeeded()
        }
    }

    override fun onRefresh() {
        fragment.binding.list.isRefreshing = true
        fragment.endlessRecyclerViewScrollListener.reset()
        fragment.getViewModel().currentPage = 0
        fragment.getViewModel().pageLimit = 1
        fragment.getViewModel().refreshIfNeeded()
    }
}
