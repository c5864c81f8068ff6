/*
 * Reads Compose's packed text range.
 */
package app.textrange

/** Helpers of Compose's packed TextRange (start in the high 32 bits, end in the low 32 bits). */
object TextRanges {
    @JvmStatic
    fun isCollapsed(range: Long): Boolean = (range shr 32).toInt() == range.toInt()
}
