/*
 * Reads the components of Compose sizes and offsets kept as raw packed Longs; each helper rebuilds
 * the Size or Offset value from the Long and reads its property. The helpers sit on
 * Offset.Companion, even the ones for Size. IntOffsetPacking goes the other way and packs two ints
 * into IntOffset's Long.
 */
package geometry

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntOffset

/** Obfuscated names of Compose geometry, pointed at the real classes. */
typealias Offset = androidx.compose.ui.geometry.Offset

/** An offset kept as its packed value. */
typealias PackedOffset = androidx.compose.ui.geometry.Offset

/** Width of a packed [Size] (Size.width of the packed value). */
fun androidx.compose.ui.geometry.Offset.Companion.width(packedSize: Long): Float = Size(packedSize).width

/** Height of a packed [Size] (Size.height of the packed value). */
fun androidx.compose.ui.geometry.Offset.Companion.height(packedSize: Long): Float = Size(packedSize).height

/** x of a packed [Offset]. */
fun androidx.compose.ui.geometry.Offset.Companion.x(packedOffset: Long): Float = Offset(packedOffset).x

/** y of a packed [Offset]. */
fun androidx.compose.ui.geometry.Offset.Companion.y(packedOffset: Long): Float = Offset(packedOffset).y

/** Packs two ints the way [IntOffset] does. */
object IntOffsetPacking {
    @JvmStatic
    fun pack(x: Int, y: Int): Long = IntOffset(x, y).packedValue
}
