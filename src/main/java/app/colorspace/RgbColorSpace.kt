/*
 * Models an RGB colour space that converts between encoded components and CIE XYZ. The transfer
 * functions are wrapped with clamping to the component range, and the RGB-to-XYZ matrix is copied
 * and inverted once at construction. packXyz and toLinear go from encoded RGB to XYZ, while
 * transform goes from XYZ back to packed RGB.
 */
package app.colorspace

/** A transfer function of an RGB space (electro-optical or its inverse). */
fun interface TransferFunction {
    fun transfer(x: Double): Double

    /** The function applied to a colour component. */
    fun convert(x: Float): Double = transfer(x.toDouble())
}

/** A white point by its CIE xyY chromaticity. */
class WhitePoint(val x: Float, val y: Float) {
    /** The white point in XYZ with Y = 1. */
    fun toXyz(): FloatArray = floatArrayOf(x / y, 1.0f, (1.0f - x - y) / y)
}

/**
 * An RGB colour space: [primaries] and [whitePoint], the RGB-to-XYZ matrix [transform] (column
 * major), and the transfer functions [oetf] (linear to encoded) and [eotf] (encoded to linear).
 * Components run from [min] to [max].
 */
class RgbColorSpace(
    name: String,
    val primaries: FloatArray,
    val whitePoint: WhitePoint,
    transform: FloatArray,
    val oetf: TransferFunction,
    val eotf: TransferFunction,
    val min: Float,
    val max: Float,
    val transferParameters: Any?,
    id: Int,
) : ColorSpace(name, id, ColorSpaceId.Srgb) {

    /** RGB (linear) to XYZ. */
    val transformMatrix: FloatArray = transform.copyOf()

    /** Same as [transformMatrix]. */
    val toXyz: FloatArray get() = transformMatrix

    /** XYZ to RGB (linear). */
    val fromXyz: FloatArray = ColorMath.invertMatrix3(transformMatrix)

    /** Encoded to linear, clamped to the component range. */
    val transferFunction: TransferFunction = TransferFunction { eotf.transfer(it.coerceIn(min.toDouble(), max.toDouble())) }

    /** Linear to encoded, clamped to the component range. */
    val inverseTransferFunction: TransferFunction = TransferFunction { oetf.transfer(it).coerceIn(min.toDouble(), max.toDouble()) }

    /**
     * Every component shares the same range.
     */
    override fun getMinValue(component: Int): Float = min

    override fun getMaxValue(component: Int): Float = max

    /**
     * Decodes each component, then multiplies by the column-major matrix: X = m[0]R + m[3]G +
     * m[6]B, and Y uses m[1], m[4] and m[7]. For R=1 and G=B=0 this gives X=m[0] and Y=m[1]. The
     * float bits of X fill the high 32 bits and those of Y the low 32.
     */
    override fun packXyz(r: Float, g: Float, b: Float): Long {
        val v0 = transferFunction.convert(r).toFloat()
        val v1 = transferFunction.convert(g).toFloat()
        val v2 = transferFunction.convert(b).toFloat()
        val m = transformMatrix
        val x = m[0] * v0 + m[3] * v1 + m[6] * v2
        val y = m[1] * v0 + m[4] * v1 + m[7] * v2
        // The mask keeps a negative Y bit pattern from sign-extending over X.
        return (x.toBits().toLong() shl 32) or (y.toBits().toLong() and 0xFFFFFFFFL)
    }

    /**
     * Returns the matrix's third row applied to the decoded components, which is the Z that
     * packXyz leaves out.
     */
    override fun toLinear(r: Float, g: Float, b: Float): Float {
        val v0 = transferFunction.convert(r).toFloat()
        val v1 = transferFunction.convert(g).toFloat()
        val v2 = transferFunction.convert(b).toFloat()
        val m = transformMatrix
        return m[2] * v0 + m[5] * v1 + m[8] * v2
    }

    /**
     * The inputs are XYZ despite their names: they are multiplied by fromXyz, encoded and clamped,
     * and the resulting RGB is packed with alpha and colorSpace by graphics.Brush.pack.
     */
    override fun transform(r: Float, g: Float, b: Float, alpha: Float, colorSpace: ColorSpace): Long {
        val m = fromXyz
        val v0 = inverseTransferFunction.convert(m[0] * r + m[3] * g + m[6] * b).toFloat()
        val v1 = inverseTransferFunction.convert(m[1] * r + m[4] * g + m[7] * b).toFloat()
        val v2 = inverseTransferFunction.convert(m[2] * r + m[5] * g + m[8] * b).toFloat()
        return graphics.Brush.pack(v0, v1, v2, alpha, colorSpace)
    }
}
