/*
 * Holds the cursor for list iterators. The index sits between elements, so nextIndex is index and
 * previousIndex is index minus 1. With index 0 and size 3, hasPrevious is false and hasNext is
 * true.
 */
package app.collections.persistent

import java.util.NoSuchElementException

/** Base of the vector iterators: the cursor [index] over [size] elements. */
abstract class PersistentVectorIteratorBase(var index: Int, var size: Int) : ListIterator<Any?> {
    override fun hasNext(): Boolean = index < size

    override fun hasPrevious(): Boolean = index > 0

    override fun nextIndex(): Int = index

    override fun previousIndex(): Int = index - 1

    fun checkHasNext() {
        if (!hasNext()) throw NoSuchElementException()
    }

    fun checkHasPrevious() {
        if (!hasPrevious()) throw NoSuchElementException()
    }
}
