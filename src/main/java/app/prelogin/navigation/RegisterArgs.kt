/*
 * Reads the registration screen's arguments from a navigation Bundle. Both keys are required, and
 * either one missing throws IllegalArgumentException before any object is built.
 */
package app.prelogin.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the registration screen, as RegisterCompanyValidationAction sends them: the
 * validated company name ("companyName") prefills the form, and "freeCompanyName" tells whether
 * the name was free (a new company, which must accept the terms).
 */
data class RegisterArgs(val email: String, val termsAccepted: Boolean) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterArgs {
            bundle.classLoader = RegisterArgs::class.java.classLoader
            // This value becomes the email property.
            val companyName = bundle.getString("companyName")
                ?: throw IllegalArgumentException("Required argument \"companyName\" is missing and does not have an android:defaultValue")
            // The key is checked with containsKey because getBoolean returns false for a missing
            // key, which could not be told apart from a real false.
            if (!bundle.containsKey("freeCompanyName")) {
                throw IllegalArgumentException("Required argument \"freeCompanyName\" is missing and does not have an android:defaultValue")
            }
            // freeCompanyName fills termsAccepted.
            return RegisterArgs(companyName, bundle.getBoolean("freeCompanyName"))
        }
    }
}
