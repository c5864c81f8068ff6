/*
 * Carries the order details through a navigation Bundle under the key orderDetail: toBundle writes
 * them as a Parcelable and fromBundle reads them back.
 */
package details

import android.os.Bundle
import androidx.navigation.NavArgs
import com.prividex.brirorel.api.model.OrderDetail

/** Arguments of the order details screen: the details (key "orderDetail"), possibly null. */
data class OrderDetailArgs(val details: OrderDetail.Details?) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putParcelable("orderDetail", details) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderDetailArgs {
            // Sets the class loader so the Parcelable class of the details can be found when it is
            // unparcelled.
            bundle.classLoader = OrderDetailArgs::class.java.classLoader
            if (!bundle.containsKey("orderDetail")) {
                // The key must be present, but its value may be null.
                throw IllegalArgumentException("Required argument \"orderDetail\" is missing and does not have an android:defaultValue")
            }
            @Suppress("DEPRECATION")
            return OrderDetailArgs(bundle.getParcelable("orderDetail"))
        }
    }
}
