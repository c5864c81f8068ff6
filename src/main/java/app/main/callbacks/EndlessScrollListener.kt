/*
 * Loads the next page for three list screens when the list is scrolled near its end. onScrolled
 * compares the first visible position with previousFirstPosition and arms itself once the user
 * moves forward. When the end threshold is reached, it asks the screen's view model to refresh and
 * shows the adapter's loading footer if another page exists. It then pauses itself, so it fires at
 * most once until paused is cleared or reset() is called.
 */
package app.main.callbacks

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.base.BaseViewModel
import com.prividex.brirorel.main.OrderListFragment
import com.prividex.brirorel.main.TemplateListFragment
import com.prividex.brirorel.main.order.TemplateSelectFragment

class EndlessScrollListener(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {
    private var scrollCount: Int = 0
    private var previousFirstPosition: Int = 0
    /**
     * Starts true. The first forward scroll past previousFirstPosition clears it, and the
     * threshold check below can fire in that same call.
     */
    private var loading: Boolean = true
    /**
     * Set after each trigger. While it is true, onScrolled returns at once. reset() clears it, and
     * so does any caller that writes false.
     */
    var paused:Boolean = false
    /**
     * fragment and fragmentType are set only by the three secondary constructors. onScrolled reads
     * both once the threshold is reached.
     */
    lateinit var fragment: BaseFragment<*>
    lateinit var fragmentType:String
    /**
     * A null or non-linear layout manager fails this cast. A GridLayoutManager passes, since it
     * extends LinearLayoutManager.
     */
    constructor(fragment: OrderListFragment, layoutManager: RecyclerView.LayoutManager?) : this(
        layoutManager as LinearLayoutManager
    ) {
        fragmentType = "order"
        this.fragment = fragment
    }
    constructor(fragment: TemplateListFragment, layoutManager: RecyclerView.LayoutManager?) : this(
        layoutManager as LinearLayoutManager
    ) {
        fragmentType = "template"
        this.fragment = fragment
    }
    constructor(fragment: TemplateSelectFragment, layoutManager: RecyclerView.LayoutManager?) : this(
        layoutManager as LinearLayoutManager
    ) {
        // "photos" is handled by the else branch in onScrolled.
        fragmentType = "photos"
        this.fragment = fragment
    }
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (paused)return
        val firstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()
        val visibleItemCount: Int = if (layoutManager is GridLayoutManager) layoutManager.childCount else layoutManager.childCount

        // Scrolling back lowers the baseline to the new position. At the very top the listener
        // re-arms, so the next forward scroll can fire again.
        if (firstVisibleItemPosition < previousFirstPosition) {
            scrollCount = 0
            previousFirstPosition = firstVisibleItemPosition
            if (firstVisibleItemPosition == 0) {
                loading = true
            }
        }

        // Example: baseline 0 and first visible 3 give loading false and baseline 3. With 12
        // visible and 20 items, 3 + 12 + 5 = 20 ≥ 20, so the check below fires.
        if (loading && firstVisibleItemPosition > previousFirstPosition) {
            loading = false
            previousFirstPosition = firstVisibleItemPosition
        }

        if (!loading) {
            // Fires once the last visible item comes within 5 items of the end of the list.
            if (firstVisibleItemPosition + visibleItemCount + 5 >= layoutManager.itemCount) {
                scrollCount++

                // Request the next page and show the loading footer while it loads
                when(fragmentType){
                    "order"->{
                        val orderListFragment = fragment as OrderListFragment
                        orderListFragment.getViewModel().refreshIfNeeded()
                        if (orderListFragment.getViewModel().hasNextPage()) {
                            orderListFragment.orderListAdapter.setFooter(true)
                            // Reports one item inserted at itemCount - 1, with itemCount read
                            // after setFooter(true).
                            orderListFragment.orderListAdapter.notifyItemRangeInserted(
                                orderListFragment.orderListAdapter.itemCount - 1,
                                1
                            )
                        }
                    }

                    "template"->{
                        val templateListFragment = fragment as TemplateListFragment
                        (templateListFragment.getViewModel() as BaseViewModel).refreshIfNeeded()
                        if (templateListFragment.getViewModel().hasNextPage()) {
                            templateListFragment.templateListAdapter.setFooter(true)
                            templateListFragment.templateListAdapter.notifyItemRangeInserted(
                                templateListFragment.templateListAdapter.itemCount - 1,
                                1
                            )
                        }
                    }
                    else -> {
                        val templateSelectFragment = fragment as TemplateSelectFragment
                        (templateSelectFragment.templateViewModel as BaseViewModel).refreshIfNeeded()
                        if (templateSelectFragment.sharedViewModel.hasNextPage()) {
                            templateSelectFragment.templatesAdapter.setFooter(true)
                            templateSelectFragment.templatesAdapter.notifyItemRangeInserted(
                                templateSelectFragment.templatesAdapter.itemCount - 1,
                                1
                            )
                        }
                    }
                }

                // Pausing stops repeat triggers while the page loads. Because loading is true
                // again, the list must also move forward past the baseline after unpausing before
                // the next trigger.
                paused = true
                loading = true // Reset loading flag after triggering
            }
        }
    }

    /**
     * Restores the starting state and unpauses. TemplateListFragmentCallback calls this before
     * reloading from page zero.
     */
    fun reset() {
        scrollCount = 0
        previousFirstPosition = 0
        paused = false
        loading = true
    }
}
