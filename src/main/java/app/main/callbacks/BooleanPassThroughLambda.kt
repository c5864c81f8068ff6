/*
 * Stores each Boolean it receives and returns it, serving as an identity predicate.
 */
package app.main.callbacks

class BooleanPassThroughLambda {
    var value = false
    suspend operator fun invoke(b: Boolean): Boolean {
        value = b
        return value
    }
}
