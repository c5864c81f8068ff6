/*
 * A callback, usable as a lambda, that takes each scanned element, including null ones.
 */
package state

/** Receives each object of a set being scanned. */
fun interface ObjectRecorder {
    fun record(element: Any?)
}
