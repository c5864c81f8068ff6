/*
 * A single-method interface whose execute runs a section of code and returns its T result.
 */
package j5

/** A critical section run under the store's guard. */
fun interface b_2<T> {
    fun execute(): T
}
