/*
 * State check whose exception message may be null when none is given.
 */
package checks

/** Preconditions.checkState with an optional message. */
object StateChecks {
    @JvmStatic
    fun checkState(message: String?, condition: Boolean) {
        if (!condition) throw IllegalStateException(message)
    }
}
