/*
 * Navigation directions to the order-rejected screen, carrying an Order and an array of Image
 * values. The order is stored as a Parcelable or a Serializable, depending on what Order
 * implements. The images are always stored as a Parcelable array under "images".
 */
package app.order

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.prividex.brirorel.R
import com.prividex.brirorel.api.model.Image
import com.prividex.brirorel.api.model.Order
import java.io.Serializable
import java.util.Arrays

data class OpenOrderRejectedAction(val order: Order, val images: Array<Image>) : NavDirections {
    override val actionId = R.id.open_order_rejected
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Order::class.java)) {
                bundle.putParcelable("order", order as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(Order::class.java)) {
                    throw UnsupportedOperationException(Order::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                bundle.putSerializable("order", order as Serializable)
            }
            bundle.putParcelableArray("images", images)
            return bundle
        }

    /**
     * Arrays.toString prints each image. Interpolating the array directly would print only its
     * type and identity hash.
     */
    override fun toString(): String = "OpenOrderRejected(order=$order, images=${Arrays.toString(images)})"
}
