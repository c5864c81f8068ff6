/*
 * Navigation directions to the order-details screen, carrying an OrderDetail.Details that may be
 * null under the key "orderDetail". The storage type is chosen from the Details class itself, not
 * from the value, so a null detail still gets stored.
 */
package app.order

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.prividex.brirorel.R
import com.prividex.brirorel.api.model.OrderDetail
import java.io.Serializable

data class OpenOrderDetailsAction(val orderDetail: OrderDetail.Details?) : NavDirections {
    override val actionId = R.id.open_order_details
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            if (Parcelable::class.java.isAssignableFrom(OrderDetail.Details::class.java)) {
                // The nullable cast lets a null detail through. The key is then present in the
                // Bundle with a null value, rather than missing.
                bundle.putParcelable("orderDetail", this.orderDetail as Parcelable?)
            } else {
                if (!Serializable::class.java.isAssignableFrom(OrderDetail.Details::class.java)) {
                    throw UnsupportedOperationException(OrderDetail.Details::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                bundle.putSerializable("orderDetail", this.orderDetail as Serializable?)
            }
            return bundle
        }

    override fun toString(): String = "OpenOrderDetails(orderDetail=$orderDetail)"
}
