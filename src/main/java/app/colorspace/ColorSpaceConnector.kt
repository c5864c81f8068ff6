/*
 * Converts packed colors between two RGB color spaces: each channel is decoded with the source
 * transfer function, multiplied by one 3x3 matrix built once in init, and encoded with the
 * destination inverse transfer function. When the white points differ, each side that is not
 * already D50 is adapted to D50 with Bradford first, and intent 3 adds a per-axis white-point
 * ratio scaling. Only transform(color) is overridden, and the superclass receives a null matrix.
 */
package app.colorspace

import graphics.Brush

class ColorSpaceConnector(
    val source2: RgbColorSpace,
    val destination2: RgbColorSpace,
    intent: Int
) : ColorTransform(
    destination2, source2, destination2, null
) {
    private val matrix2: FloatArray

    init {
        val dSrc = destination2.whitePoint
        val sDst = source2.whitePoint

        val matrix2: FloatArray

        // With matching white points no adaptation is needed, so the two stored matrices are
        // multiplied directly.
        if (ColorMath.isSameWhitePoint(sDst, dSrc)) {
            matrix2 = ColorMath.multiplyMatrices(destination2.toXyz, source2.fromXyz)
        } else {
            var sSrc = sDst.toXyz()
            var dDst = dSrc.toXyz()

            var srcXYZ = source2.fromXyz
            var dstXYZ = destination2.toXyz

            val bradford = AdaptationMethod.Bradford.matrix

            // A side whose white point is already D50 keeps its matrix unchanged; only a non-D50
            // side is adapted.
            if (!ColorMath.isSameWhitePoint(sDst, ColorMath.whiteD50)) {
                val srcBFD = ColorMath.computeAdaptationMatrix(bradford, sSrc.copyOf(3), ColorMath.d50Xyz.copyOf(3))
                // Adapt the source matrix to the D50 white point
                srcXYZ = ColorMath.multiplyMatrices(srcBFD, srcXYZ)
            }

            if (!ColorMath.isSameWhitePoint(dSrc, ColorMath.whiteD50)) {
                val dstBFD = ColorMath.computeAdaptationMatrix(bradford, dDst.copyOf(3), ColorMath.d50Xyz.copyOf(3))
                val dstDBF = ColorMath.multiplyMatrices(dstBFD, destination2.fromXyz)
                dstXYZ = ColorMath.invertMatrix3(dstDBF)
            }

            // For intent 3 the source matrix is scaled by a diagonal of source-to-destination
            // white XYZ ratios, so an axis where both whites are equal keeps factor 1.
            if (intent == 3) {
                sSrc = ColorMath.multiplyDiagonal(
                    floatArrayOf(sSrc[0] / dDst[0], sSrc[1] / dDst[1], sSrc[2] / dDst[2]),
                    srcXYZ
                )
                srcXYZ = sSrc
            }

            matrix2 = ColorMath.multiplyMatrices(dstXYZ, srcXYZ)
        }


        this.matrix2 = matrix2
    }

    override fun transform(color: Long): Long {
        val r = graphics.BrushDefaults.red(color)
        val g = graphics.BrushDefaults.green(color)
        val b = graphics.BrushDefaults.blue(color)
        val a = graphics.BrushDefaults.alpha(color)

        var r1 = source2.transferFunction.convert(r).toFloat()
        var g1 = source2.transferFunction.convert(g).toFloat()
        var b1 = source2.transferFunction.convert(b).toFloat()

        // Indices 0, 3 and 6 feed the red output and 1, 4 and 7 the green output, so the nine
        // values are read column by column.
        val matrix = matrix2

        // Apply the combined conversion matrix
        var rNew = matrix[0] * r1 + matrix[3] * g1 + matrix[6] * b1
        var gNew = matrix[1] * r1 + matrix[4] * g1 + matrix[7] * b1
        var bNew = matrix[2] * r1 + matrix[5] * g1 + matrix[8] * b1

        r1 = rNew
        g1 = gNew
        b1 = bNew

        rNew = destination2.inverseTransferFunction.convert(r1).toFloat()
        gNew = destination2.inverseTransferFunction.convert(g1).toFloat()
        bNew = destination2.inverseTransferFunction.convert(b1).toFloat()

        // Alpha is carried over unconverted; only the three color channels pass through the
        // matrix.
        return Brush.pack(rNew, gNew, bNew, a, destination2)
    }

}
