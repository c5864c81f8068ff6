/*
 * Carries the update state through navigation. toBundle writes it as a Serializable, and
 * fromBundle reads it back, checking both presence and non-null.
 */
package app.update

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.prividex.brirorel.main.update.UpdateAppState
import java.io.Serializable

/** Arguments of the app update screen: whether the update is mandatory or optional. */
data class UpdateAppFragmentArgs(val appUpdateState: UpdateAppState) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putSerializable("appUpdateState", appUpdateState as Serializable) }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): UpdateAppFragmentArgs {
            // The app's class loader lets the bundle rebuild UpdateAppState.
            bundle.classLoader = UpdateAppFragmentArgs::class.java.classLoader
            // A missing key fails here, before any read, with its own message.
            if (!bundle.containsKey("appUpdateState")) {
                throw IllegalArgumentException("Required argument \"appUpdateState\" is missing and does not have an android:defaultValue")
            }
            // The branch follows UpdateAppState's own type at run time, so the read matches how
            // the value is stored.
            val state = if (Parcelable::class.java.isAssignableFrom(UpdateAppState::class.java)) {
                bundle.getParcelable<Parcelable>("appUpdateState") as UpdateAppState?
            } else {
                bundle.getSerializable("appUpdateState") as UpdateAppState?
            } ?: throw IllegalArgumentException("Argument \"appUpdateState\" is marked as non-null but was passed a null value.")
            return UpdateAppFragmentArgs(state)
        }
    }
}
