/*
 * Checks form fields one value at a time. Each check picks the string resource id of the first
 * rule that fails and stores it in the field's observable, so bound views show or clear the error.
 * It returns true just when no rule failed.
 */
package app.dispatch

import android.util.Patterns
import androidx.databinding.ObservableField

/**
 * Form field checks: each puts the error (a string resource, or null when valid) into the field's
 * error observable and returns whether the value is valid.
 */
object Validator {

    /** "This field is required." */
    private const val ERROR_REQUIRED = 2131952030

    /** "Enter a valid email address." */
    private const val ERROR_EMAIL = 2131951785

    /** "The password is too short." */
    private const val ERROR_PASSWORD = 2131951786

    /** An empty email is required, a malformed one invalid. */
    @JvmStatic
    fun validateEmail(email: String?, error: ObservableField<Int>): Boolean {
        // Rules are tried in order, so an empty email reports the required message and never the
        // format one.
        val message = when {
            email.isNullOrEmpty() -> ERROR_REQUIRED
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> ERROR_EMAIL
            else -> null
        }
        // Setting null on success clears an error left by an earlier failed check.
        error.set(message)
        return message == null
    }

    /** A password needs at least 4 characters. */
    @JvmStatic
    fun validatePassword(password: String?, error: ObservableField<Int>): Boolean {
        val message = when {
            password.isNullOrEmpty() -> ERROR_REQUIRED
            // Lengths 1 to 3 fail here: "abc" gets the too-short message, while "abcd" passes. The
            // null-or-empty test above makes length safe to read.
            password.length <= 3 -> ERROR_PASSWORD
            else -> null
        }
        error.set(message)
        return message == null
    }

    /** Throws an IllegalStateException with this message. */
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
