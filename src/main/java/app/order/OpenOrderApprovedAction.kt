/*
 * Navigation directions to the order-approved screen. Each read of the arguments getter builds a
 * new Bundle. The order goes in under "order", as a Parcelable if Order implements Parcelable and
 * otherwise as a Serializable.
 */
package app.order

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.prividex.brirorel.R
import com.prividex.brirorel.api.model.Order
import java.io.Serializable

data class OpenOrderApprovedAction(val order: Order) : NavDirections {
    override val actionId = R.id.open_order_approved
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Order::class.java)) {
                bundle.putParcelable("order", order as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(Order::class.java)) {
                    // This is reached only when Order implements neither interface. Because the
                    // check sits in the getter, it runs on every read of arguments, not when the
                    // object is built.
                    throw UnsupportedOperationException(Order::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                bundle.putSerializable("order", order as Serializable)
            }
            return bundle
        }

    override fun toString(): String = "OpenOrderApproved(order=$order)"
}
