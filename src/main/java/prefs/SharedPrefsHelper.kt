/*
 * Opens one named private preferences file through the application context, so a caller that
 * passes an activity does not tie the result to that activity.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences

/** The Firebase Messaging preferences file. */
object SharedPrefsHelper {
    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
}
