/*
 * Wraps a packed 2-D position Long; the companion hosts extensions such as x.
 */
package app.geometry

/** A 2-D position packed as two 32-bit floats in one Long. */
@JvmInline
value class PackedPosition(val packedValue: Long) {
    companion object
}
