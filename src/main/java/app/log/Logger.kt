/*
 * Writes app messages to logcat at info, debug or warning level through one shared object.
 */
package app.log

import android.util.Log

/** The app's log (android.util.Log under the tag "Brirorel" unless one is given). */
object Logger {
    const val TAG = "Brirorel"

    @JvmStatic
    fun log(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun log(tag: String, message: String) {
        // Unlike the one-argument form, this logs at debug level under the caller's own tag.
        Log.d(tag, message)
    }

    @JvmStatic
    fun w(message: String) {
        Log.w(TAG, message)
    }
}
