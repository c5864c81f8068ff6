/*
 * A List extended with add, set, slice, filter and snapshot operations that each return a
 * ChainableList, so calls can be chained.
 */
package app.list

import app.function.Predicate
import app.snapshot.ListSnapshot

interface ChainableList<E> : List<E> {
    fun add(index: Int, element: E): ChainableList<E>
    fun add(element: E): ChainableList<E>
    fun addAll(elements: Collection<E>): ChainableList<E>
    fun set(index: Int, element: E): ChainableList<E>
    fun slice(fromIndex: Int): ChainableList<E>
    fun filterBy(predicate: Predicate): ChainableList<E>
    fun snapshot(): ListSnapshot<E>
}
