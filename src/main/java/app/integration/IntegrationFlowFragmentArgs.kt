/*
 * Rebuilds the integration flow's navigation arguments from a Bundle, where the "order" key must
 * be present and holds a possibly null Order.
 */
package app.integration

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import com.prividex.brirorel.api.model.Order
import java.io.Serializable

data class IntegrationFlowFragmentArgs(
    val order: Order?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IntegrationFlowFragmentArgs {
            // The class loader is set before reading so that a parcelled Order can be unmarshalled
            // with this app's classes.
            bundle.classLoader = IntegrationFlowFragmentArgs::class.java.classLoader
            val orderValue: Order?
            if (bundle.containsKey("order")) {
                // The check looks at the Order class, not the stored value, so it gives the same
                // answer on every call. A present key that holds null yields a null order.
                if (Parcelable::class.java.isAssignableFrom(Order::class.java) ||
                    Serializable::class.java.isAssignableFrom(Order::class.java)
                ) {
                    orderValue = bundle.get("order") as Order?
                } else {
                    throw UnsupportedOperationException(Order::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key is an error, not a null order, because no default exists.
                throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
            }
            return IntegrationFlowFragmentArgs(orderValue)
        }
    }
}
