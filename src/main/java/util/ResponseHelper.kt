/*
 * Writes the user and the token from an API response into the preferences store under fixed keys.
 */
package util

import app.device.PreferencesStore
import com.prividex.brirorel.api.model.UserResponse

/** Stores what the API answers about the signed-in user. */
object ResponseHelper {
    /** Keeps the answer's user, and its token when it carries one. */
    fun saveUser(store: PreferencesStore, response: UserResponse) {
        // A null user or token is skipped, which leaves any value stored earlier in place.
        response.user?.let { store.set(it, "user") }
        response.token?.let { store.set(it, "token") }
    }

    fun saveUserResponse(store: PreferencesStore, response: UserResponse) = saveUser(store, response)
}
