/*
 * Converts the order argument to and from a navigation Bundle, with fromBundle as the reading
 * side.
 */
package approval

import android.os.Bundle
import androidx.navigation.NavArgs
import com.prividex.brirorel.api.model.Order

/** Arguments of the "upload approved" screen: the order (key "order"). */
data class OrderApprovedArgs(val order: Order) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putParcelable("order", order) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderApprovedArgs {
            // Setting the class loader lets the bundle unparcel the app's Order class.
            bundle.classLoader = OrderApprovedArgs::class.java.classLoader
            // A missing key and a stored null both return null here, so both end in the same
            // IllegalArgumentException.
            @Suppress("DEPRECATION")
            val order = bundle.getParcelable<Order>("order")
                ?: throw IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.")
            return OrderApprovedArgs(order)
        }
    }
}
