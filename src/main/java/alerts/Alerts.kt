/*
 * OK has no handler of its own, so every way of closing the dialog reaches the dismiss listener.
 */
package alerts

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.prividex.brirorel.R

/**
 * The camera's "photo limit reached" alert; when it is dismissed [onDismiss] runs (it sets the
 * activity's result) and the activity closes.
 */
fun showAlert(activity: Activity, onDismiss: () -> Unit) {
    AlertDialog.Builder(activity)
        .setTitle(R.string.photo_limit_title)
        .setMessage(R.string.photo_limit_message)
        .setPositiveButton(android.R.string.ok, null)
        .setOnDismissListener {
            // onDismiss runs first, so its result is set before the activity finishes.
            onDismiss()
            activity.finish()
        }
        .show()
}
