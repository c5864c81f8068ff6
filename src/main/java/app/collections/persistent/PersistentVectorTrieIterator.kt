/*
 * Walks the elements of a 32-way trie in index order, in both directions, keeping in path the
 * chain of nodes from the root to the current leaf. Each step changes index and calls realignPath,
 * which refills only the levels whose five-bit slice wrapped. atEnd marks index == size, where
 * path stays on the last leaf.
 */
package app.collections.persistent

import app.util.extractFiveBits
import java.util.NoSuchElementException

class PersistentVectorTrieIterator(root: Array<Any?>,
                                   index: Int,
                                   size: Int,
                                   var height: Int) :
    PersistentVectorIteratorBase(index, size), Iterator<Any?> {

    /**
     * path[0] is the root, and path[height - 1] is the leaf array that currentElement reads.
     */
    var path: Array<Any?> = arrayOfNulls(height)
    var atEnd: Boolean = index == size

    init {
        path[0] = root
        fillPath(if (atEnd) index - 1 else index, 1)
    }

    fun currentElement(): Any? {
        // Leaf arrays hold 32 elements; the low five bits pick the slot
        val i = index and 0x1F
        return (path[height - 1] as Array<Any?>)[i]
    }

    fun fillPath(index: Int, fromHeight: Int) {
        var shift = (height - fromHeight) * 5
        for (level in fromHeight until height) {
            // With height 3 and fromHeight 1, shift goes to 10 and then 5, picking the nodes for
            // levels 1 and 2 from the upper slices of the index.
            path[level] = (path[level - 1] as Array<Any?>)[extractFiveBits(index, shift)]
            shift -= 5
        }
    }

    fun realignPath(levelChanged: Int) {
        // Skip the low index segments equal to levelChanged, then refill the path below them
        var trailingZeroBits = 0
        // After next, low slices equal to 0 mean those levels wrapped: index 32 at height 2
        // refills the leaf. previous checks for 31 instead.
        while (extractFiveBits(index, trailingZeroBits) == levelChanged) {
            trailingZeroBits += 5
        }

        if (trailingZeroBits > 0)
            fillPath(index, (height - 1 - trailingZeroBits / 5) + 1)
    }

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        val nextElement = currentElement()

        // On reaching size, path stays on the last leaf, so previous can read it without
        // realigning.
        if (++index == size)
            atEnd = true
        else
            realignPath(levelChanged = 0)
        return nextElement
    }

    override fun previous(): Any? {
        if (!hasPrevious()) throw NoSuchElementException()
        --index
        if (atEnd) {
            atEnd = false
            return currentElement()
        } else {
            realignPath(levelChanged = 31)
            return currentElement()
        }
    }
}
