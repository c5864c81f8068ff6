/*
 * Wraps one private SharedPreferences file, reading and writing by key with the type chosen from
 * the value passed: strings and primitives go in natively, anything else as Gson JSON. The
 * signed-in user is kept as JSON under "user" and read back through several equivalent accessors,
 * while clear removes a fixed list of keys.
 */
package app.device

import android.content.Context
import androidx.core.content.edit
import com.prividex.brirorel.api.model.User
import com.google.gson.Gson

class PreferencesStore(context: Context) {

    private val prefs = context.getSharedPreferences("brirorel_preferences", Context.MODE_PRIVATE)
    private val gson = Gson()

    /**
     * Only the listed keys are removed, and edit applies the change asynchronously rather than
     * committing.
     */
    fun clear() = prefs.edit {
        remove("user")
        remove("token")
        remove("camera_grid")
        remove("camera_flash")
        remove("camera_zoom")
        remove("camera_gyroscope")
        remove("camera_lightning")
        remove("photo_guide_redirect")
        remove("refresh_order")
        remove("announcement")
    }

    /**
     * The value argument is both default and type selector, e.g. get(false, key) reads a Boolean
     * defaulting to false; null or other types fall to a Gson parse with ObjectTypeToken.
     */
    operator fun get(value: Any?, key: String) = prefs.run {
        when(value) {
            is String -> getString(key, value)
            is Boolean -> getBoolean(key, value)
            is Float -> getFloat(key, value)
            is Int -> getInt(key, value)
            is Long -> getLong(key, value)
            else -> gson.fromJson<Any>(getString("user", null), ObjectTypeToken().type)
        }
    }

    /**
     * Gson returns null for a missing string, so no stored user gives null; malformed JSON throws
     * JsonSyntaxException.
     */
    fun getUser(): User? = prefs.run {
        gson.fromJson(getString("user", null), User::class.java)
    }

    /**
     * Null and non-primitive values are stored as JSON strings, so reading them back needs a JSON
     * parse rather than a typed getter.
     */
    operator fun set(value: Any?, key: String) = prefs.edit {
        when(value) {
            is Boolean -> putBoolean(key, value)
            is Float -> putFloat(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is String -> putString(key, value)
            else -> putString(key, gson.toJson(value))
        }
    }

    /** The stored user, or null when nobody is signed in. */
    val user: User?
        @JvmName("storedUser") get() = getUser()

    fun currentUser(): User? = getUser()

    fun user(): User? = getUser()

    fun put(value: Any?, key: String) = set(value, key)

    fun d(value: Any?, key: String) = set(value, key)

    /** Removes the cookies the app's web views keep. */
    fun clearCookies() {
        // Null means no completion callback is wanted.
        android.webkit.CookieManager.getInstance().removeAllCookies(null)
    }
}
