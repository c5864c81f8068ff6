/*
 * Gives Java callers the app's logger as a static field.
 */
package logging

/** Holder of the app's log. */
object Logging {
    @JvmField
    val logger: app.log.Logger = app.log.Logger
}
