package app.ui.vm

import android.app.Application
import androidx.lifecycle.G_2
import app.base.UserAwareViewModel
import com.prividex.brirorel.api.model.Order
import app.auth.response.Success

class OrdersViewModel(application: Application) : UserAwareViewModel(application) {

    val orderList = G_2<MutableList<Order?>>(mutableListOf())

    init {
        refreshIfNeeded()
    }

    /**
     * Requests the page after currentPage, so pages are fetched one ahead of the current counter.
     */
    override suspend fun request() =
        Success(apiRoutes.getOrders(user.id, currentPage + 1))
}
