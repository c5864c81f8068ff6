/*
 * Draws one ImageBitmap through a DrawScope, scaled to the scope's size. The constructor fixes the
 * source region to offset 0 and the bitmap's full width and height, and sets filter quality 1.
 * Painter.drawPainter calls setAlpha and setColorFilter, which store values that onDraw passes
 * along on every draw. The source size is also kept as imageSize for getIntrinsicSize.
 */
package app.graphics.painter

import com.bumptech.glide.ResultWrapper
import drawscope.DrawScope
import geometry.Offset
import graphics.ImageBitmap
import graphics.StrokeStyle
import unit.IntOffset
import unit.IntSize

internal class BitmapPainter(
    private val image: ImageBitmap
) : Painter() {

    /**
     * These are packed longs; init unpacks srcSize with the width in the high 32 bits and the
     * height in the low 32 bits.
     */
    private var srcOffset: Long
    private var srcSize: Long
    private var paintAlpha: Float = 1.0f
    private var filterQuality: Int
    private var paintColorFilter: StrokeStyle? = null
    override fun setAlpha(alpha: Float) {
        this.paintAlpha = alpha
    }

    override fun setColorFilter(colorFilter: StrokeStyle?) {
        this.paintColorFilter = colorFilter
    }

    /**
     * Reports the full source size captured in init, not the scope size used when drawing.
     */
    override fun getIntrinsicSize(): Long = ResultWrapper.toSize(imageSize)

    /**
     * Alpha and color filter are left out, so painters that differ only in those compare equal;
     * hashCode uses the same four fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false
        if (image != other.image) return false
        if (srcOffset != other.srcOffset) return false
        if (srcSize != other.srcSize) return false
        if (filterQuality != other.filterQuality) return false
        return true
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + srcOffset.hashCode()
        result = 31 * result + srcSize.hashCode()
        result = 31 * result + filterQuality.hashCode()
        return result
    }

    override fun toString(): String {
        return "BitmapPainter(image=$image, " +
            "srcOffset=${IntOffset.format(srcOffset)}, " +
            "srcSize=${IntSize.format(srcSize)}, " +
            "filterQuality=${
                when (filterQuality) {
                    0 -> "None"
                    1 -> "Low"
                    2 -> "Medium"
                    3 -> "High"
                    else -> "Unknown"
                }
            }" +
            ")"
    }
    private val imageSize: Long

    init {
        this.srcOffset = 0L
        this.srcSize = ResultWrapper.pack(image.bitmap.width, image.bitmap.height)
        this.filterQuality = 1
        val intrinsicSize: Long = srcSize
        val width: Int = (intrinsicSize shr 32).toInt()
        val height: Int = (intrinsicSize and 0xffffffffL).toInt()
        // Requires both offset halves to be non-negative and the unpacked size to fit inside the
        // bitmap; otherwise it throws IllegalArgumentException.
        require(
            (srcOffset shr 32).toInt() >= 0 && srcOffset.toInt() >= 0 &&
            width >= 0 && height >=
            0 && width <= image.bitmap.width && height <=
            image.bitmap.height
        )
        { "Failed requirement." }
        this.imageSize = intrinsicSize
    }

    /**
     * The destination size rounds each scope dimension, so a 99.6 by 40.4 scope draws into 100 by
     * 40.
     */
    override fun onDraw(drawScope: DrawScope) {
        drawScope.drawImage(image,
            srcOffset,
            srcSize,
            dstSize = ResultWrapper.pack(Math.round(Offset.width(drawScope.size)),
                Math.round
                    (Offset.height(drawScope.size))
            ),
            alpha = paintAlpha,
            colorFilter = paintColorFilter,
            filterQuality = filterQuality
        )
    }

}
