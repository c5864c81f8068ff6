/*
 * Wraps a packed size Long without boxing; isSame compares two packed values bit for bit.
 */
package dimensions

/** A width/height pair of Ints packed in one Long (width in the high 32 bits). */
@JvmInline
value class PackedIntSize(val packedValue: Long) {
    companion object {
        @JvmStatic
        fun isSame(a: Long, b: Long): Boolean = a == b
    }
}
