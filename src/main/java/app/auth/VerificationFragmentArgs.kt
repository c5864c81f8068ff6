/*
 * Rebuilds the verification screen's navigation arguments from a Bundle, requiring both uuid and
 * email to be present and non-null; a missing key or a null value throws IllegalArgumentException
 * naming that key.
 */
package app.auth

import android.os.Bundle
import androidx.navigation.NavArgs

data class VerificationFragmentArgs(
    val uuid: String,
    val email: String,
) : NavArgs {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerificationFragmentArgs {
            // Sets the class loader before any read so the bundle's values unmarshal with this
            // class's loader.
            bundle.classLoader = VerificationFragmentArgs::class.java.classLoader
            val __uuid : String?
            if (bundle.containsKey("uuid")) {
                __uuid = bundle.getString("uuid")
                // A key that is present but holds null still fails, with a message distinct from
                // the missing-key case.
                if (__uuid == null) {
                    throw IllegalArgumentException("Argument \"uuid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"uuid\" is missing and does not have an android:defaultValue")
            }
            val __email : String?
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email")
                if (__email == null) {
                    throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            return VerificationFragmentArgs(__uuid, __email)
        }
    }
}
