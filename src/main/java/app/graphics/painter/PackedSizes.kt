/*
 * Reads the float width and height out of a packed size Long: a high half of 0x3F800000 reads as
 * width 1.0. Overloads taking an unpacked Size let callers use the same names for both forms.
 */
package app.graphics.painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.Offset

/** Width of a size packed as two floats in a Long (width in the high 32 bits). */
fun Offset.Companion.width(size: Long): Float = Float.fromBits((size ushr 32).toInt())

/** Height of a size packed as two floats in a Long (height in the low 32 bits). */
fun Offset.Companion.height(size: Long): Float = Float.fromBits((size and 0xFFFFFFFFL).toInt())

fun Offset.Companion.width(size: Size): Float = size.width

fun Offset.Companion.height(size: Size): Float = size.height
