/*
 * Directions to the vehicle information destination that carry a selected Integration and an
 * Order. arguments writes both into one new Bundle, under "selectedIntegration" and "order", each
 * stored as Parcelable when its class allows and as Serializable otherwise. Equality needs both
 * values to match, and hashCode combines them in a fixed order.
 */
package app.databinding

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.prividex.brirorel.R
import com.prividex.brirorel.api.model.Order
import com.prividex.brirorel.enums.Integration
import java.io.Serializable

public class OpenVehicleInformationAction(
  public val selectedIntegration: Integration,
  public val order: Order,
) : NavDirections {
  public override val actionId: Int = R.id.openVehicleInformation

  public override val arguments: Bundle
    @SuppressLint("RestrictedApi")
    get() {
      val result = Bundle()
      // If Integration is an enum it is Serializable, as every Kotlin enum is, so it takes the
      // second branch unless it also implements Parcelable.
      if (Parcelable::class.java.isAssignableFrom(Integration::class.java)) {
        result.putParcelable("selectedIntegration", this.selectedIntegration as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Integration::class.java)) {
        result.putSerializable("selectedIntegration", this.selectedIntegration as Serializable)
      } else {
        // Throwing here leaves the order unwritten, and the partly filled bundle is dropped.
        throw UnsupportedOperationException(Integration::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(Order::class.java)) {
        result.putParcelable("order", this.order as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Order::class.java)) {
        result.putSerializable("order", this.order as Serializable)
      } else {
        throw UnsupportedOperationException(Order::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun hashCode(): Int {
    var result = selectedIntegration.hashCode()
    // Multiplying by 31 makes the hash depend on which field holds which value: hashes 1 and 2
    // give 31*1+2 = 33, while 2 and 1 give 63.
    result = 31 * result + order.hashCode()
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other::class != this::class) return false

    other as OpenVehicleInformationAction
    if (this.selectedIntegration != other.selectedIntegration) return false
    if (this.order != other.order) return false

    return true
  }

  public override fun toString(): String =
      "OpenVehicleInformation(selectedIntegration=${selectedIntegration}, order=${order})"
}
