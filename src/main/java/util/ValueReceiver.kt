/*
 * A receiver contract for the values handed to an observer, including nulls.
 */
package util

/** Takes each value an observer is handed. */
interface ValueReceiver {
    fun receive(value: Any?)
}
