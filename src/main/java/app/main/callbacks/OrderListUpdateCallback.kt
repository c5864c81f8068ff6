/*
 * Applies one of three order list updates to OrderListFragment, chosen by mode, and each mode
 * expects a different param type. Mode 1 takes a Success, drops the footer, stops refreshing, and
 * merges the page of orders into the view model's list with relative time text before posting it.
 * Mode 0 rewrites each thumbnail URL through f_2.y and submits the list. Other modes take a
 * Boolean.
 */
package app.main.callbacks

import com.prividex.brirorel.main.OrderListFragment
import com.prividex.brirorel.api.model.Order
import com.prividex.brirorel.api.model.OrdersResponse
import app.auth.response.Success
import app.gallery.MediaUtils
import com.bumptech.glide.f_2
import app.runtime.DelayedScrollAction
import app.databinding2.RefreshListBinding

class OrderListUpdateCallback(private val fragment: OrderListFragment, private val mode: Int) :
    (Any?) -> Unit {

    override fun invoke(param: Any?) {
        when (mode) {
            // Footer removal and stopping the refresh run before the response is read, so they
            // happen even when param is null.
            1 -> {
                (param as Success?).apply {
                    fragment.orderListAdapter.run {
                        this.hasFooter = false
                        observable.notifyItemRangeRemoved(itemCount, 1)
                    }
                    (fragment.binding as RefreshListBinding).refreshLayout.isRefreshing = false
                    (this?.response as OrdersResponse?)?.data?.let {
                        // Combine existing orders and new orders
                        val previousOrders = fragment.viewModel.orderList.value ?: emptyList()
                        val combinedList = mutableListOf<Order>()

                        val page = fragment.viewModel.currentPage
                        // Only pages after the first keep the previous orders; page 1 starts from
                        // an empty list, so a reload replaces earlier results.
                        if(page > 1)
                            combinedList.addAll(previousOrders)

                        // A new order is dropped when an order already kept has the same id; on
                        // page 1 nothing is kept, so every new order passes.
                        val deduplicatedNewOrders = it.filter { newOrder ->
                            // If combinedList is not empty, filter out items with duplicate order IDs
                            if (combinedList.isNotEmpty())
                                combinedList.none { existingOrder -> existingOrder.id == newOrder.id }
                            else true
                        }

                        // Modify the created field before adding it to the combinedList
                        val processedNewOrders = deduplicatedNewOrders.map { order ->
                            val longValue = order.created?.unixTimestamp
                            // Seconds become milliseconds for comparison with currentTimeMillis,
                            // e.g. 90,000 s becomes 90,000,000 ms.
                            val timestamp = order.created?.unixTimestamp?.let { seconds ->
                                seconds * 1000
                            }

                            // Relative time text depends on how many days ago the order was created
                            val relativeTime = when {
                                timestamp != null -> {
                                    val currentTimestamp = System.currentTimeMillis()
                                    // Whole days by integer division by 86,400,000 ms: 36 hours
                                    // gives 1, while a future timestamp gives zero or a negative
                                    // count.
                                    val elapsedDays =
                                        ((currentTimestamp - timestamp) / (24 * 60 * 60 * 1000)).toInt()

                                    // The second argument grows with age: 3 days pass 259,200,000,
                                    // 7 to 29 days pass one week, and 30 to 364 days pass 30 days.
                                    // A count of 0, a negative count, or 365 and more passes
                                    // 60,000.
                                    when (elapsedDays) {
                                        1 -> MediaUtils.getRelativeTime(timestamp, 86400000)
                                        in 2..6 -> MediaUtils.getRelativeTime(
                                            timestamp,
                                            elapsedDays * 86400000L
                                        )

                                        in 7..29 -> MediaUtils.getRelativeTime(timestamp, 604800000)
                                        in 30..364 -> MediaUtils.getRelativeTime(
                                            timestamp,
                                            2592000000L
                                        )

                                        else -> MediaUtils.getRelativeTime(timestamp, 60000)
                                    }
                                }

                                else -> ""
                            }

                            order.copy(created = Order.Created(longValue, relativeTime ?: ""))
                        }

                        combinedList.addAll(processedNewOrders)

                        // Publish the combined list
                        fragment.viewModel.orderList.postValue(combinedList)
                    }

                    // currentPage is read again here, and the scroll is scheduled 200 ms later on
                    // the list even when the response had no data.
                    if (fragment.viewModel.currentPage == 1) {
                        (fragment.binding as RefreshListBinding).list.postDelayed(
                            DelayedScrollAction(fragment, 1),
                            200L
                        )
                    }
                }
            }
            0 ->{
                (param as List<Order>?)?.apply {
                    // A null or empty list is ignored, leaving the adapter's current list in
                    // place.
                    if(this.isNotEmpty()){
                        val mUpdatedOrderList: List<Order> = this.map {
                            val thumbnail = it.thumbnailUrl?.let { thumbnailUrl ->
                                f_2.y(
                                    thumbnailUrl,
                                    fragment.resources.getDimension(
                                        2131100481
                                    )
                                )
                            }
                            it.copy(thumbnailUrl = thumbnail.toString())
                        }
                        fragment.orderListAdapter.submitList(mUpdatedOrderList)
                    }
                }
            }
            else -> {
                (param as Boolean).apply {
                    (fragment.binding as RefreshListBinding).refreshLayout.isRefreshing =
                        this
                    // A null param fails the Boolean cast; true both shows refreshing and pauses
                    // the endless scroll listener, and false undoes both.
                    fragment.endlessRecyclerViewScrollListener.paused = this
                }
            }
        }
    }
}
