/*
 * A click listener that sets the activity's result from kind and then finishes the activity. Any
 * kind other than 1 counts as cancelled.
 */
package orderui

import android.app.Activity
import android.view.View

/** Buttons of the photo review: [kind] 0 retakes the photo (cancelled), 1 accepts it (OK). */
class PhotoReviewClick(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.setResult(if (kind == 1) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        activity.finish()
    }
}
