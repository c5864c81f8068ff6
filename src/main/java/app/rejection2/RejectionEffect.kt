/*
 * Defines the one-off effects of the rejection feedback screen as singleton subclasses.
 */
package app.rejection2

/** One-off outcomes of the rejection feedback screen. */
abstract class RejectionEffect

/** Leave the screen (back on the first image, or the reasons could not be loaded). */
object ReasonsLoadError : RejectionEffect() {
    /**
     * Fixed names make logs and debug output readable.
     */
    override fun toString() = "ReasonsLoadError"
}

/** The rejection was sent. */
object RejectionSubmitted : RejectionEffect() {
    override fun toString() = "RejectionSubmitted"
}
