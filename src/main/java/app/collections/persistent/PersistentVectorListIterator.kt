/*
 * A two-way, mutable list cursor over a PersistentVector whose elements sit in a 32-way trie
 * followed by a tail array. Elements before the tail are read through a
 * PersistentVectorTrieIterator, and the rest are read straight from vector.tail. Each change goes
 * through the vector, then refreshes size and the modCount snapshot and calls reset to rebuild the
 * trie path, so later steps see the changed vector.
 */
package app.collections.persistent

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

class PersistentVectorListIterator(val vector: PersistentVector,
                                   index: Int) :
    PersistentVectorIteratorBase(index, vector.size), MutableListIterator<Any?> {

    var trieIterator: PersistentVectorTrieIterator? = null
    var modCount = vector.modCount
    var lastIndex = -1

    init {
        reset()
    }

    fun checkForComodification() {
        if (modCount != vector.modCount)
            throw ConcurrentModificationException()
    }

    override fun add(element: Any?) {
        checkForComodification()
        vector.add(index, element)
        // Moving past the inserted element means the next call to next returns the element that
        // followed the cursor before the insert. Clearing lastIndex means remove or set must
        // follow a new next or previous.
        index++
        size = vector.size
        modCount = vector.modCount
        lastIndex = -1
        reset()
    }

    fun reset() {
        val root = vector.root
        if (root == null) {
            trieIterator = null
            return
        }

        // Rounds size - 1 down to a multiple of 32, where the tail begins: size 70 gives 64 and
        // size 64 gives 32, so indices from tailStart to size - 1, at least one, are read from the
        // tail.
        val tailStart = (vector.size - 1) and 0x1F.inv()
        val currentIndex = index.coerceAtMost(tailStart)
        // Counts levels from root to leaf, so shift 5 gives height 2.
        val currentHeight = vector.shift / 5 + 1

        if (trieIterator == null) {
            trieIterator =
                PersistentVectorTrieIterator(root, currentIndex, tailStart, currentHeight)
        } else {
            // Reuse the existing trie iterator and rebuild its path from the root
            val trieIter = trieIterator!!
            trieIter.index = currentIndex
            trieIter.size = tailStart
            trieIter.height = currentHeight
            if (trieIter.path.size < currentHeight) {
                trieIter.path = arrayOfNulls(currentHeight)
            }
            trieIter.path[0] = root
            // At tailStart the path is filled for the index before it, so it stays on the last
            // leaf instead of following the slice of an index past the trie.
            trieIter.atEnd = currentIndex == tailStart
            trieIter.fillPath(if (trieIter.atEnd) currentIndex - 1 else currentIndex, 1)
        }
    }

    override fun next(): Any? {
        checkForComodification()
        if (!hasNext()) throw NoSuchElementException()
        // Records the returned element's index so that remove and set know which element to
        // change.
        lastIndex = index
        val trieIter = trieIterator
        if (trieIter == null) {
            val tail = vector.tail
            return tail[index++]
        }

        if (trieIter.hasNext()) {
            index++
            return trieIter.next()
        }
        // The trie is used up here, and tail slots count from tailStart: with tailStart 64, index
        // 66 reads tail[2].
        return vector.tail[index++ - trieIter.size]
    }

    override fun previous(): Any? {
        checkForComodification()
        if (!hasPrevious()) throw NoSuchElementException()
        lastIndex = index - 1
        val trieIter = trieIterator
        if (trieIter == null) {
            val tail = vector.tail
            return tail[--index]
        }

        // Positions past tailStart are in the tail; at exactly tailStart, the step back lands on
        // the trie's last element.
        if (index > trieIter.size) {
            return vector.tail[--index - trieIter.size]
        } else {
            index--
            return trieIter.previous()
        }
    }

    override fun remove() {
        checkForComodification()
        if (lastIndex == -1) throw IllegalStateException()
        vector.removeAt(lastIndex)
        // After next, the removed element sat before the cursor, so the cursor steps back; after
        // previous, lastIndex equals index and the cursor stays.
        if (lastIndex < index) index = lastIndex
        size = vector.size
        modCount = vector.modCount
        lastIndex = -1
        reset()
    }

    override fun set(element: Any?) {
        checkForComodification()
        if (lastIndex == -1) throw IllegalStateException()
        vector.set(lastIndex, element)
        modCount = vector.modCount
        reset()
    }
}
