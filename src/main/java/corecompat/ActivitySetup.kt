package corecompat

import android.app.Activity
import androidx.core.app.ActivityCompat

/** Setup of an activity that opens with a shared-element transition. */
object ActivitySetup {
    /** Holds the enter transition back until the shared image is loaded. */
    @JvmStatic
    fun prepare(activity: Activity) = ActivityCompat.postponeEnterTransition(activity)
}
