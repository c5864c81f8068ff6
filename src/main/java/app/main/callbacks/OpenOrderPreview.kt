/*
 * Navigation directions to the order preview destination, carrying an optional order and its id;
 * the Bundle is rebuilt on every read of arguments.
 */
package app.main.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.prividex.brirorel.R
import com.prividex.brirorel.api.model.Order
import java.io.Serializable

data class OpenOrderPreview(
    val order: Order?,
    val orderId: Int
) : NavDirections {

    override val actionId: Int = R.id.action_open_orderPreview

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Order's type is checked at runtime and the order is stored as Parcelable or
            // Serializable. If it is neither, no "order" key is written. A null order is stored as
            // null.
            if (Parcelable::class.java.isAssignableFrom(Order::class.java)) {
                result.putParcelable("order", this.order as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Order::class.java)) {
                result.putSerializable("order", this.order as Serializable?)
            }
            // orderId is written in every case.
            result.putInt("orderId", this.orderId)
            return result
        }
}

/** Directions to the order preview, as the list's tap handler names them. */
typealias OpenOrderPreviewArgs = OpenOrderPreview
