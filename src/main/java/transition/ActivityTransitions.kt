package transition

import android.app.Activity
import androidx.core.app.ActivityCompat

/** Activity shared-element transitions. */
object ActivityTransitions {
    /** Starts the enter transition postponed until the shared image was loaded. */
    @JvmStatic
    fun startPostponedEnterTransition(activity: Activity) = ActivityCompat.startPostponedEnterTransition(activity)
}
