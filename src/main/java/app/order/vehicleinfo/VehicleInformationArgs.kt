/*
 * Navigation arguments for the vehicle information screen: an Integration and an Order, both
 * required. fromBundle reads them from a Bundle, checking for each key in turn that it is present,
 * that its class can be stored in a Bundle and that the stored value is not null. It throws on the
 * first check that fails.
 */
package app.order.vehicleinfo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.prividex.brirorel.api.model.Order
import com.prividex.brirorel.enums.Integration
import java.io.Serializable

data class VehicleInformationArgs(
        val selectedIntegration: Integration,
        val order: Order,
): NavArgs {
    /** The order whose vehicle is described. */
    val vehicle: Order
        get() = order

    /**
     * Replaces the generated toString; equality and copy still come from the data class.
     */
    override fun toString(): String =
        "VehicleInformationFragmentArgs(selectedIntegration=$selectedIntegration, order=$order)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VehicleInformationArgs {
            // Setting the class loader before any read lets parcelled values be rebuilt with
            // classes visible to this one.
            bundle.classLoader = VehicleInformationArgs::class.java.classLoader
            if (!bundle.containsKey("selectedIntegration")) {
                throw IllegalArgumentException("Required argument \"selectedIntegration\" is missing and does not have an android:defaultValue")
            }
            // This check runs on the class, not on the value; an enum passes because every enum is
            // Serializable.
            if (!Parcelable::class.java.isAssignableFrom(Integration::class.java) &&
                    !Serializable::class.java.isAssignableFrom(Integration::class.java)) {
                throw UnsupportedOperationException("${Integration::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // A stored value of another type throws ClassCastException here, before the null check
            // runs.
            val selectedIntegration : Integration? = bundle.get("selectedIntegration") as Integration?
            if (selectedIntegration == null) {
                throw IllegalArgumentException("Argument \"selectedIntegration\" is marked as non-null but was passed a null value.")
            }
            if (!bundle.containsKey("order")) {
                throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(Order::class.java) &&
                    !Serializable::class.java.isAssignableFrom(Order::class.java)) {
                throw UnsupportedOperationException("${Order::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            val order : Order? = bundle.get("order") as Order?
            if (order == null) {
                throw IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.")
            }
            return VehicleInformationArgs(selectedIntegration, order)
        }
    }
}
