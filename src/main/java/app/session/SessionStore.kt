/*
 * Signs the user out by clearing everything in a PreferencesStore opened on the application
 * context.
 */
package app.session

import android.app.Application
import app.device.PreferencesStore

/** The signed-in session: the user and token kept in the preferences. */
class SessionStore(application: Application) {

    private val preferences = PreferencesStore(application)

    /** Forgets the signed-in user, the token and the per-user settings. */
    fun signOut() {
        preferences.clear()
    }
}
