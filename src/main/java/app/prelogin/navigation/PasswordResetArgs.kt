/*
 * Carries the password-reset screen's email in and out of a navigation Bundle under the key
 * "email".
 */
package app.prelogin.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the password-reset screen: the email the reset code was sent to. */
data class PasswordResetArgs(val email: String) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("email", email) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PasswordResetArgs {
            // The class loader is set before any read, so the bundle unpacks with this class's
            // loader.
            bundle.classLoader = PasswordResetArgs::class.java.classLoader
            // A missing or null email throws IllegalArgumentException; an empty string is
            // accepted.
            val email = bundle.getString("email")
                ?: throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:nullable=\"false\" value.")
            return PasswordResetArgs(email)
        }
    }
}
