/*
 * Describes a navigation to the app update destination that carries one UpdateAppState. A
 * navigation controller reads actionId for the target and arguments for the bundle, which holds
 * the state under the key "appUpdateState". Equality and hashing depend only on that state, so two
 * actions with equal states are interchangeable.
 */
package app.databinding

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.prividex.brirorel.R
import com.prividex.brirorel.main.update.UpdateAppState
import java.io.Serializable

public class OpenAppUpdateAction(
  public val appUpdateState: UpdateAppState,
) : NavDirections {
  public override val actionId: Int = R.id.openAppUpdate

  public override val arguments: Bundle
    @SuppressLint("RestrictedApi")
    get() {
      val result = Bundle()
      // The check is made on the declared class, not on the instance, and Parcelable is tried
      // first, so a type implementing both interfaces is stored as Parcelable.
      if (Parcelable::class.java.isAssignableFrom(UpdateAppState::class.java)) {
        result.putParcelable("appUpdateState", this.appUpdateState as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UpdateAppState::class.java)) {
        result.putSerializable("appUpdateState", this.appUpdateState as Serializable)
      } else {
        // This is raised on each read of arguments, so the failure appears when navigating rather
        // than when the action is built.
        throw UnsupportedOperationException(UpdateAppState::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun hashCode(): Int = appUpdateState.hashCode()

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other::class != this::class) return false

    other as OpenAppUpdateAction
    if (this.appUpdateState != other.appUpdateState) return false

    return true
  }

  public override fun toString(): String = "OpenAppUpdate(appUpdateState=${appUpdateState})"
}
