/*
 * Reads the order preview screen's arguments from a Bundle: an optional Order under "order" and an
 * int under "orderId". The orderStatus extension reads the status from that optional order.
 */
package app.order

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.prividex.brirorel.api.model.Order
import java.io.Serializable

data class OrderPreviewFragmentArgs(val order: Order?, val orderId: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderPreviewFragmentArgs {
            // The class loader is set before reading, so a Parcelable Order defined by this app's
            // classes can be unmarshalled.
            bundle.classLoader = OrderPreviewFragmentArgs::class.java.classLoader
            val parcelable: Order? = if (bundle.containsKey("order")) {
                if (Parcelable::class.java.isAssignableFrom(Order::class.java) || Serializable::class.java.isAssignableFrom(Order::class.java)) {
                    bundle.get("order") as Order?
                } else {
                    throw UnsupportedOperationException(Order::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                null
            }
            // The containsKey check guards the default. A Bundle without "orderId" gives -1, while
            // a stored value, even 0, is kept as it is.
            return OrderPreviewFragmentArgs(parcelable, if (bundle.containsKey("orderId")) bundle.getInt("orderId") else -1)
        }
    }
}

/** The order's status, as the preview's view model parameters take it. */
val OrderPreviewFragmentArgs.orderStatus: String?
    get() = order?.status
