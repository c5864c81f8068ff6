/*
 * Directions to the car web integration destination that pass one non-null Order under the key
 * "order". Each read of arguments builds a new Bundle, so changes made to a returned bundle never
 * reach later reads.
 */
package app.databinding

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.prividex.brirorel.R
import com.prividex.brirorel.api.model.Order
import java.io.Serializable

public class OpenCarWebIntegrationAction(
  public val order: Order,
) : NavDirections {
  public override val actionId: Int = R.id.openCarWebIntegration

  public override val arguments: Bundle
    @SuppressLint("RestrictedApi")
    get() {
      val result = Bundle()
      // Parcelable is checked before Serializable, so an Order implementing both travels as
      // Parcelable.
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

  public override fun hashCode(): Int = order.hashCode()

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Comparing exact classes keeps an instance of a subclass from equalling this action.
    if (other == null || other::class != this::class) return false

    other as OpenCarWebIntegrationAction
    if (this.order != other.order) return false

    return true
  }

  public override fun toString(): String = "OpenCarWebIntegration(order=${order})"
}
