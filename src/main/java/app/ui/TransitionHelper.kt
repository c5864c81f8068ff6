/*
 * Turns off the opening animation of the next activity.
 */
package app.ui

import android.app.Activity
import android.os.Build
import androidx.annotation.RequiresApi

/** Activity transition overrides. */
object TransitionHelper {
    /** Opens the next activity without an animation (API 34+ per-activity override). */
    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    @JvmStatic
    fun overrideTransition(activity: Activity) {
        // A zero enter and exit animation means no animation. Callers must check for API 34 or
        // higher first.
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 0, 0)
    }
}
