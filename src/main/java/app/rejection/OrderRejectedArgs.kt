/*
 * Holds the order and images passed to the rejected-order screen, and rebuilds them from a Bundle
 * through fromBundle. Equality, hashing and toString use the array's contents, so two args built
 * from equal bundles compare equal. fromBundle reads "order" and then "images", and throws on the
 * first key that is missing or holds null.
 */
package app.rejection

import android.os.Bundle
import android.os.Parcelable
import app.lambdas.NavArgs
import com.prividex.brirorel.api.model.Image
import com.prividex.brirorel.api.model.Order
import java.io.Serializable

/**
 * Stores the arguments that are passed to the [OrderRejectedFragment].
 */
class OrderRejectedArgs(
    val order: Order,
    val images: Array<@JvmSuppressWildcards Image>
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is OrderRejectedArgs -> return false
        }
        if (order != other.order) return false
        if (!images.contentEquals(other.images)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = order.hashCode()
        result = 31 * result + images.contentHashCode()
        return result
    }

    override fun toString() =
        "OrderRejectedFragmentArgs(order=$order, images=${images.contentToString()})"

    companion object {

        /**
         * Compiles arguments from [Bundle].
         *
         * @param bundle bundle that contains arguments data.
         *
         * @throws IllegalArgumentException if a required argument is missing or null.
         *
         * @return the [OrderRejectedArgs] object that contains arguments.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderRejectedArgs {
            // Setting the class loader before reading lets the bundle unmarshal the app's own
            // Parcelable classes.
            bundle.classLoader = OrderRejectedArgs::class.java.classLoader
            val order: Order
            // Presence is checked apart from the value, so a missing key and a key stored with
            // null give different messages.
            if (!bundle.containsKey("order")) {
                throw IllegalArgumentException("Required argument \"order\" is missing and does not have" +
                        " an android:defaultValue")
            }
            // This is a reflective check on the Order type itself; if Order is neither Parcelable
            // nor Serializable, reading fails with UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(Order::class.java) ||
                Serializable::class.java.isAssignableFrom(Order::class.java)) {
                // A stored null hits the elvis branch and throws IllegalArgumentException; a value
                // of another type fails the cast with ClassCastException instead.
                order = bundle["order"] as Order? ?: throw IllegalArgumentException(
                    "Argument \"order\" is marked as non-null but was passed a null value."
                )
            } else {
                throw UnsupportedOperationException(Order::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (!bundle.containsKey("images")) {
                throw IllegalArgumentException("Required argument \"images\" is missing and does not have" +
                        " an android:defaultValue")
            }
            // getParcelableArray returns Array<Parcelable>, which cannot be cast to Array<Image>
            // directly. Each element is cast and copied into a new typed array, so a non-Image
            // element throws ClassCastException.
            val images = bundle.getParcelableArray("images")?.run {
                asSequence()
                    .map { it as Image }
                    .toList()
                    .toTypedArray()
            } ?: throw IllegalArgumentException(
                "Argument \"images\" is marked as non-null but was passed a null value."
            )
            return OrderRejectedArgs(order, images)
        }
    }
}
