/*
 * A single empty-state marker, with INSTANCE returning the object itself.
 */
package app.state

/** The empty state. */
object Empty {
    val INSTANCE: Empty = this
}
