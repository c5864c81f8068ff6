package app.ui.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.UserAwareViewModel
import com.prividex.brirorel.api.model.Order
import app.auth.response.Success
import androidx.lifecycle.LiveData
import app.base.EventItem
import app.device.PreferencesStore

class OrdersViewModel(application: Application) : UserAwareViewModel(application) {

    val orderList = MutableLiveData<MutableList<Order>>(mutableListOf())

    init {
        refreshIfNeeded()
    }

    /**
     * Requests the page after currentPage, so pages are fetched one ahead of the current counter.
     */
    override suspend fun request() =
        Success(apiRoutes.getOrders(user.id, currentPage + 1))

    /** Every answered page sets the paging fields (CallbackDispatcher 14), a refresh's first page too. */
    override fun handleSuccess(success: Success) {
        app.ui.callbacks.CallbackDispatcher(this, 14).invoke(success)
        super.handleSuccess(success)
    }

    /** The app settings (e.g. the "refresh_order" flag). */
    fun settings(): PreferencesStore = repository

    /** The last page loaded; 0 restarts the list from the first page. */
    var index: Int
        get() = currentPage
        set(value) {
            currentPage = value
        }

    /** Paging state of the list: 1 while another page may be requested. */
    var paginationLoadState = 1

    /** The orders loaded so far. */
    val orders: LiveData<MutableList<Order>>
        get() = orderList

    /** Errors of the requests. */
    val error: LiveData<EventItem>
        get() = eventState
}
