/*
 * A navigation action to the profile screen that carries one optional string argument under the
 * key "value".
 */
package settings

import android.os.Bundle
import androidx.navigation.NavDirections
import com.prividex.brirorel.R

/** From the settings list's value text to the profile screen, with an optional value for it. */
data class SettingsActionDirections(val value: String?) : NavDirections {
    override val actionId: Int
        get() = R.id.action_to_profile

    /**
     * A new Bundle is built on each read, and a null value is still put under the key.
     */
    override val arguments: Bundle
        get() = Bundle().apply { putString("value", value) }
}
