/*
 * Argument check that takes the message first and throws only when the condition is false.
 */
package checks

object Preconditions {
    /** Throws IllegalArgumentException with [message] when [condition] is false. */
    @JvmStatic
    fun checkArgument(message: String, condition: Boolean) {
        require(condition) { message }
    }
}
