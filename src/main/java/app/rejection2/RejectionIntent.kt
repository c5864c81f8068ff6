/*
 * Defines the user actions of the rejection feedback screen as singleton intents with short fixed
 * names.
 */
package app.rejection2

/** What the user does on the rejection feedback screen. */
abstract class RejectionIntent

/** Back: the previous image, or leave on the first one. */
object BackIntent : RejectionIntent() {
    /**
     * toString gives short labels, so logged intents read as Back, Submit or Continue.
     */
    override fun toString() = "Back"
}

/** Send the chosen reasons of all images. */
object SubmitIntent : RejectionIntent() {
    override fun toString() = "Submit"
}

/** Go on to the next image. */
object StoreOrderContinuation : RejectionIntent() {
    override fun toString() = "Continue"
}
