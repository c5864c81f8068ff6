/*
 * Snaps raw device orientation degrees to one of four rotation angles and calls the callback only
 * when the snapped angle changes.
 */
package app.device

import android.content.Context
import android.view.OrientationEventListener

class OrientationListener(context: Context, private val onOrientationChanged: (Float) -> Unit) : OrientationEventListener(context) {

    /**
     * Starts at portrait, so a first reading near 0 triggers no callback.
     */
    private var lastAngle: Float = 0f

    override fun onOrientationChanged(degrees: Int) {
        // Readings in the gaps between ranges, e.g. 45 or 135, and -1 for a flat device keep the
        // last angle, so small wobbles near a boundary do not flip it.
        val newAngle = when {
            degrees in 50..130 -> -90f      // Landscape Right
            degrees in 140..220 -> 180f     // Upside Down
            degrees in 250..290 -> 90f      // Landscape Left
            degrees in 320..360 || degrees in 0..40 -> 0f // Portrait
            else -> lastAngle
        }

        if (newAngle != lastAngle) {
            lastAngle = newAngle
            onOrientationChanged(newAngle)
        }
    }
}
