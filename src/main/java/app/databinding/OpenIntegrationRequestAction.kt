/*
 * Directions to the integration request or select destination, whose Order may be null. A null
 * order is still written under the key "order", so the bundle holds that key even then. hashCode
 * maps null to 0, so all actions without an order hash alike.
 */
package app.databinding

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.prividex.brirorel.R
import com.prividex.brirorel.api.model.Order
import java.io.Serializable

public class OpenIntegrationRequestAction(
  public val order: Order?,
) : NavDirections {
  public override val actionId: Int = R.id.openIntegrationRequestOrSelect

  public override val arguments: Bundle
    @SuppressLint("RestrictedApi")
    get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Order::class.java)) {
        // The value is passed without a cast, so Order must itself be a Parcelable type for this
        // line.
        result.putParcelable("order", this.order)
      } else if (Serializable::class.java.isAssignableFrom(Order::class.java)) {
        result.putSerializable("order", this.order as Serializable?)
      } else {
        throw UnsupportedOperationException(Order::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun hashCode(): Int = order?.hashCode() ?: 0

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other::class != this::class) return false

    other as OpenIntegrationRequestAction
    // Two actions that both lack an order compare equal, since null equals null here.
    if (this.order != other.order) return false

    return true
  }

  public override fun toString(): String = "OpenIntegrationRequestOrSelect(order=${order})"
}
