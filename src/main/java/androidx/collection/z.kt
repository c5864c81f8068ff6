/*
 * A key table searched by linear scan, where the caller writes b and c at the slot that d gives.
 */
package androidx.collection

/**
 * Keyed slots (MutableScatterMap's find-or-insert view): [b] holds the keys, [c] the values, and
 * [d] finds a key's slot.
 */
class z(initialCapacity: Int) {
    @JvmField
    var b: Array<Any?> = arrayOfNulls(maxOf(initialCapacity, 1))

    @JvmField
    var c: Array<Any?> = arrayOfNulls(maxOf(initialCapacity, 1))

    private var size = 0

    /**
     * The slot of [key] if present; otherwise the bitwise inverse of a free slot where the caller
     * stores the key and its value.
     */
    fun d(key: Any?): Int {
        for (i in 0 until size) {
            if (b[i] == key) return i
        }
        if (size == b.size) {
            b = b.copyOf(size * 2)
            c = c.copyOf(size * 2)
        }
        // On an empty table d(k) returns 0.inv() = -1, and the caller stores at index 0. The size
        // already counts that slot, so fill it before calling d again.
        return (size++).inv()
    }
}
