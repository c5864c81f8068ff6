/*
 * Throws IllegalStateException with the message and never returns.
 */
package app.util

/** Compose's internal error helper (throwIllegalStateException): fails with [message]. */
object Logger {
    @JvmStatic
    fun fail(message: String) {
        throw IllegalStateException(message)
    }
}
