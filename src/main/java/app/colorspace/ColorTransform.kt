/*
 * Converts a packed color by unpacking its channels and using the destination property's packXyz
 * and toLinear to turn them into three components. Each component is optionally scaled by its own
 * factor, and intermediate.transform rebuilds a packed color for the source property.
 */
package app.colorspace

open class ColorTransform(
    val source: ColorSpace,
    val destination: ColorSpace,
    val intermediate: ColorSpace,
    val matrix: FloatArray?
) {
    /**
     * Arguments are placed in a different order than their names suggest: the given destination
     * becomes source, the D50-adapted source becomes destination, and the D50-adapted destination
     * becomes intermediate.
     */
    constructor(
        source: ColorSpace,
        destination: ColorSpace,
        intent: Int
    ) : this(
        destination,
        d50Adapted(source),
        d50Adapted(destination),
        matrixFor(source, destination, intent)
    )

    open fun transform(color: Long): Long {
        val r = graphics.BrushDefaults.red(color)
        val g = graphics.BrushDefaults.green(color)
        val b = graphics.BrushDefaults.blue(color)
        val a = graphics.BrushDefaults.alpha(color)
        val xy = destination.packXyz(r, g, b)
        // packXyz returns two floats as raw bits, with the first in the high 32 bits and the
        // second in the low 32 bits.
        var x = Float.fromBits((xy shr 32).toInt())
        var y = Float.fromBits((xy and 0xFFFFFFFFL).toInt())
        var z = destination.toLinear(r, g, b)
        val m = matrix
        if (m != null) {
            x *= m[0]
            y *= m[1]
            z *= m[2]
        }
        return intermediate.transform(x, y, z, a, source)
    }

    companion object {
        private fun d50Adapted(c: ColorSpace) =
            if (c.model == ColorSpaceId.referenceModel) ColorMath.adaptToD50(c) else c

        private fun matrixFor(
            source: ColorSpace,
            destination: ColorSpace,
            intent: Int
        ): FloatArray? {
            // A scaling array results only for intent 3 when exactly one side uses the reference
            // model; the next two returns cover the both and neither cases.
            if (intent != 3) return null
            val sourceIsReference = source.model == ColorSpaceId.referenceModel
            val destinationIsReference = destination.model == ColorSpaceId.referenceModel
            if (sourceIsReference && destinationIsReference) return null
            if (!sourceIsReference && !destinationIsReference) return null

            // Exactly one side uses the reference model: scale by the ratio between its white point and D50
            val rgb = if (sourceIsReference) source else destination
            // A non-RGB reference-model space here throws ClassCastException.
            rgb as RgbColorSpace
            val d50 = ColorMath.d50Xyz
            val wp = rgb.whitePoint
            val s = if (sourceIsReference) wp.toXyz() else d50
            val d = if (destinationIsReference) wp.toXyz() else d50
            // If the source is the reference side, each factor is its white XYZ over D50, e.g.
            // wp[1] / d50[1]; otherwise D50 is divided by the white.
            return floatArrayOf(s[0] / d[0], s[1] / d[1], s[2] / d[2])
        }
    }

}
