/*
 * Unpacks int offsets and sizes stored in a Long and forwards them to Compose, either for printing
 * or for a drawImage variant whose filter quality arrives as a number. Both unpackers take x or
 * width from the high 32 bits and y or height from the low 32 bits.
 */
package app.graphics.painter

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/** The Android bitmap behind an image bitmap. */
val ImageBitmap.bitmap: Bitmap
    get() = asAndroidBitmap()

/**
 * toInt keeps the low 32 bits along with their sign: 0x0000000A_FFFFFFFF gives x 10 and y -1.
 */
private fun unpackOffset(packed: Long) = IntOffset((packed shr 32).toInt(), packed.toInt())

private fun unpackSize(packed: Long) = IntSize((packed shr 32).toInt(), packed.toInt())

/** A packed IntOffset as text, the way IntOffset prints itself. */
fun IntOffset.Companion.format(packed: Long): String = unpackOffset(packed).toString()

/** A packed IntSize as text, the way IntSize prints itself. */
fun IntSize.Companion.format(packed: Long): String = unpackSize(packed).toString()

/**
 * drawImage with the source region and destination size packed as ints (x or width in the high
 * 32 bits) and the filter quality as its number (0 none, 1 low, 2 medium, 3 high).
 */
fun DrawScope.drawImage(
    image: ImageBitmap,
    srcOffset: Long,
    srcSize: Long,
    dstSize: Long,
    alpha: Float,
    colorFilter: ColorFilter?,
    filterQuality: Int
) = drawImage(
    image,
    unpackOffset(srcOffset),
    unpackSize(srcSize),
    dstSize = unpackSize(dstSize),
    alpha = alpha,
    colorFilter = colorFilter,
    filterQuality = when (filterQuality) {
        // Any number other than 0, 2 or 3, including 1, falls through to Low; the destination
        // offset keeps drawImage's default.
        0 -> FilterQuality.None
        2 -> FilterQuality.Medium
        3 -> FilterQuality.High
        else -> FilterQuality.Low
    }
)
