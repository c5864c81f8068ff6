/*
 * Navigation action to the camera whose argument bundle carries the device orientation under the
 * key lastOrientation.
 */
package app.belrito

import android.os.Bundle
import androidx.navigation.NavDirections
import com.prividex.brirorel.R

/** From the photo-guide checklist to the camera, keeping the device [lastOrientation]. */
data class OrientationAction(val lastOrientation: Float) : NavDirections {
    override val actionId: Int
        get() = R.id.to_camera

    override val arguments: Bundle
        get() = Bundle().apply { putFloat("lastOrientation", lastOrientation) }
}
