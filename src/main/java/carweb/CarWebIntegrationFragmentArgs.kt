/*
 * Carries the required order between navigation destinations by writing it to a Bundle under
 * "order" and reading it back from there.
 */
package carweb

import android.os.Bundle
import androidx.navigation.NavArgs
import com.prividex.brirorel.api.model.Order

/** Arguments of the CarWeb screen: the order to send (key "order"). */
data class CarWebIntegrationFragmentArgs(val order: Order) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putParcelable("order", order) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CarWebIntegrationFragmentArgs {
            // Setting the class loader lets the Parcelable Order be unmarshalled with the app's
            // classes.
            bundle.classLoader = CarWebIntegrationFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val order = bundle.getParcelable<Order>("order")
                ?: throw IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.")
            return CarWebIntegrationFragmentArgs(order)
        }
    }
}
