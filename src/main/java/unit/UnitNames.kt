/*
 * Local names for Compose unit types, plus helpers that unpack the packed Long of a TextUnit.
 */
package unit

/** Compose UI unit names, pointed at the real classes. */
typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection

typealias Density = androidx.compose.ui.unit.Density

typealias Direction = androidx.compose.ui.unit.LayoutDirection

typealias ScreenDensity = androidx.compose.ui.unit.Density

/** Helpers of Compose's packed TextUnit: the type in bits 32-39, the float value in the low 32 bits. */
object TextUnits {
    /**
     * Masks off everything except the type bits, so a packed 16.sp gives 0x100000000.
     */
    @JvmStatic
    fun typeOf(packed: Long): Long = packed and 0xFF00000000L

    /**
     * Reads the low 32 bits back as a Float, so a packed 16.sp gives 16.0.
     */
    @JvmStatic
    fun valueOf(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}

/** Comparison of TextUnit types (0 unspecified, 0x100000000 sp, 0x200000000 em). */
object TextUnitTypes {
    @JvmStatic
    fun same(a: Long, b: Long): Boolean = a == b
}
