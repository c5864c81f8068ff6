/*
 * Gives Compose graphics types local names and adds helpers for colours packed as Longs.
 * Brush.pack builds the Long, and BrushDefaults reads the components back by wrapping the Long in
 * Color.
 */
package graphics

import android.util.Half
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toAndroidRect

/** Obfuscated names of Compose graphics, pointed at the real classes. */
typealias StrokeStyle = androidx.compose.ui.graphics.ColorFilter

typealias CanvasPaint = androidx.compose.ui.graphics.Paint

typealias ImageBitmap = androidx.compose.ui.graphics.ImageBitmap

typealias FillBrush = androidx.compose.ui.graphics.Brush

typealias ShapePath = androidx.compose.ui.graphics.Path

/**
 * The same type as ShapePath; the two names are interchangeable.
 */
typealias DrawPath = androidx.compose.ui.graphics.Path

/** An outline made of a path (Outline.Generic, read through `.path`). */
typealias OutlinePath = androidx.compose.ui.graphics.Outline.Generic

typealias PathOutline = androidx.compose.ui.graphics.Outline.Generic

typealias ShapeOutline = androidx.compose.ui.graphics.Outline

/** A solid-colour brush, as the border modifier takes it. */
typealias BorderStroke = androidx.compose.ui.graphics.SolidColor

/** The rectangle shape. */
object RectangleShapes {
    @JvmField
    val rectangle: Shape = RectangleShape
}

/** Helpers of Color.kt / RectHelper: packing colours and converting rectangles. */
object Brush {
    /**
     * Packs a colour the way Compose's `Color(red, green, blue, alpha, colorSpace)` does: 8-bit
     * ARGB in the high 32 bits for sRGB (id 0), otherwise half-float components, a 10-bit alpha
     * and the colour space id in the low 6 bits.
     */
    @JvmStatic
    fun pack(red: Float, green: Float, blue: Float, alpha: Float, colorSpace: app.colorspace.ColorSpace): Long {
        // Colour space id 0 takes the compact 8-bit sRGB path.
        if (colorSpace.id == 0) {
            // Each channel is clamped to 0..1, scaled to 0..255 and rounded by adding 0.5 before
            // truncation. For example, red 1, green 0.5, blue 0 and alpha 1 give 0xFFFF8000.
            val argb = ((alpha.coerceIn(0f, 1f) * 255.0f + 0.5f).toInt() shl 24) or
                ((red.coerceIn(0f, 1f) * 255.0f + 0.5f).toInt() shl 16) or
                ((green.coerceIn(0f, 1f) * 255.0f + 0.5f).toInt() shl 8) or
                (blue.coerceIn(0f, 1f) * 255.0f + 0.5f).toInt()
            // The mask drops the Int's sign extension, so 0xFFFF8000 becomes 0xFFFF800000000000.
            return (argb.toLong() and 0xffffffffL) shl 32
        }
        // The colour channels are stored as 16-bit half floats without clamping; the mask strips
        // the sign extension of Half's short.
        val r = Half.toHalf(red).toLong() and 0xffffL
        val g = Half.toHalf(green).toLong() and 0xffffL
        val b = Half.toHalf(blue).toLong() and 0xffffL
        // Only alpha is clamped, and it is kept to 10 bits; for example, 0.5 gives 512.
        val a = (alpha.coerceIn(0f, 1f) * 1023.0f + 0.5f).toLong() and 0x3ffL
        // Bit layout: red in bits 48-63, green 32-47, blue 16-31, alpha 6-15 and the colour space
        // id in 0-5, so ids above 63 lose their high bits.
        return (r shl 48) or (g shl 32) or (b shl 16) or (a shl 6) or (colorSpace.id.toLong() and 0x3fL)
    }

    /** Compose rectangle to android.graphics.Rect. */
    @JvmStatic
    fun toAndroidRect(rect: androidx.compose.ui.geometry.Rect): android.graphics.Rect = rect.toAndroidRect()
}

/** Components of a packed Compose colour (Color.red/green/blue/alpha) and Color.copy(alpha). */
object BrushDefaults {
    /**
     * toULong keeps the bits as they are, so the Long is read as the same Color.
     */
    @JvmStatic
    fun red(color: Long): Float = Color(color.toULong()).red

    @JvmStatic
    fun green(color: Long): Float = Color(color.toULong()).green

    @JvmStatic
    fun blue(color: Long): Float = Color(color.toULong()).blue

    @JvmStatic
    fun alpha(color: Long): Float = Color(color.toULong()).alpha

    @JvmStatic
    fun withAlpha(alpha: Float, color: Color): Color = color.copy(alpha = alpha)
}

/** Stand-in for Compose's ColorProducer: the colour, packed in a Long. */
interface ColorSource {
    fun getTimestamp(): Long
}

/** Stand-in for Compose's Shape: the outline for a packed Size, a layout direction and a density. */
interface OutlineShape {
    fun newSession(size: Long, layoutDirection: unit.Direction, density: unit.ScreenDensity): ShapeOutline
}
