/*
 * Provides 3×3 matrix math on column-major float arrays, white point constants and chromatic
 * adaptation built on them. computeAdaptationMatrix chains transformVector, invertMatrix3,
 * multiplyDiagonal and multiplyMatrices. adaptToD50 uses it with the Bradford transform to rebase
 * an RGB space onto D50, and createTransform chooses a transform type for a pair of spaces.
 */
package app.colorspace

import kotlin.math.abs

object ColorMath {

    fun determinant2(
        a: Float,
        b: Float,
        c: Float,
        d: Float,
    ): Float = a * d - b * c

    /**
     * Returns the unsigned area of a triangle packed as x1,y1,x2,y2,x3,y3, using the halved
     * shoelace sum; vertex order only flips the sign. For (0,0),(1,0),(0,1) the sum is 1, giving
     * 0.5.
     */
    fun triangleArea(coords: FloatArray): Float {
        val x1 = coords[0];
        val y1 = coords[1]
        val x2 = coords[2];
        val y2 = coords[3]
        val x3 = coords[4];
        val y3 = coords[5]
        val area = 0.5f * (x1 * y2 + y1 * x3 + x2 * y3 -
            y2 * x3 - y1 * x2 - x1 * y3)
        return if (area < 0f) -area else area
    }

    /**
     * Computes M·v for a column-major M and writes the result back into v. All three components
     * are read first, so every row uses the original values.
     */
    fun transformVector(m: FloatArray, v: FloatArray) {
        val x = v[0];
        val y = v[1];
        val z = v[2]

        v[0] = m[0] * x + m[3] * y + m[6] * z
        v[1] = m[1] * x + m[4] * y + m[7] * z
        v[2] = m[2] * x + m[5] * y + m[8] * z
    }

    /**
     * Inverts by the adjugate over the determinant, expanded along the first row. A singular
     * matrix gives det 0, and float division then yields infinities or NaN rather than throwing.
     */
    fun invertMatrix3(m: FloatArray): FloatArray {
        val a11 =  m[0];  val a12 = m[3];  val a13 = m[6]
        val a21 =  m[1];  val a22 = m[4];  val a23 = m[7]
        val a31 =  m[2];  val a32 = m[5];  val a33 = m[8]

        val c11 =  determinant2(a22, a23, a32, a33)
        val c12 = -determinant2(a21, a23, a31, a33)
        val c13 =  determinant2(a21, a22, a31, a32)
        val det =  a11 * c11 + a12 * c12 + a13 * c13

        // apply cofactor expansion of minors to compute inverse
        // (divided by det); note that the transpose is flipped
        // into index order
        val outMat = FloatArray(m.size)
        outMat[0] =  c11 / det
        outMat[1] =  c12 / det
        outMat[2] =  c13 / det
        outMat[3] = -determinant2(a12, a13, a32, a33) / det
        outMat[4] =  determinant2(a11, a13, a31, a33) / det
        outMat[5] = -determinant2(a11, a12, a31, a32) / det
        outMat[6] =  determinant2(a12, a13, a22, a23) / det
        outMat[7] = -determinant2(a11, a13, a21, a23) / det
        outMat[8] =  determinant2(a11, a12, a21, a22) / det

        return outMat
    }

    /**
     * Returns lhs × rhs without modifying either input. A name like lhs_10 means row 1, column 0,
     * stored at index column*3 + row.
     */
    fun multiplyMatrices(lhs: FloatArray, rhs: FloatArray) : FloatArray {
        val lhs_00 = lhs[0];  val lhs_10 = lhs[1];  val lhs_20 = lhs[2]
        val lhs_01 = lhs[3];  val lhs_11 = lhs[4];  val lhs_21 = lhs[5]
        val lhs_02 = lhs[6];  val lhs_12 = lhs[7];  val lhs_22 = lhs[8]

        val rhs_00 = rhs[0];  val rhs_10 = rhs[1];  val rhs_20 = rhs[2]
        val rhs_01 = rhs[3];  val rhs_11 = rhs[4];  val rhs_21 = rhs[5]
        val rhs_02 = rhs[6];  val rhs_12 = rhs[7];  val rhs_22 = rhs[8]

        val outMat = FloatArray(9)
        outMat[0] = lhs_00 * rhs_00 + lhs_01 * rhs_10 + lhs_02 * rhs_20
        outMat[1] = lhs_10 * rhs_00 + lhs_11 * rhs_10 + lhs_12 * rhs_20
        outMat[2] = lhs_20 * rhs_00 + lhs_21 * rhs_10 + lhs_22 * rhs_20
        outMat[3] = lhs_00 * rhs_01 + lhs_01 * rhs_11 + lhs_02 * rhs_21
        outMat[4] = lhs_10 * rhs_01 + lhs_11 * rhs_11 + lhs_12 * rhs_21
        outMat[5] = lhs_20 * rhs_01 + lhs_21 * rhs_11 + lhs_22 * rhs_21
        outMat[6] = lhs_00 * rhs_02 + lhs_01 * rhs_12 + lhs_02 * rhs_22
        outMat[7] = lhs_10 * rhs_02 + lhs_11 * rhs_12 + lhs_12 * rhs_22
        outMat[8] = lhs_20 * rhs_02 + lhs_21 * rhs_12 + lhs_22 * rhs_22

        return outMat
    }

    /**
     * Returns diag(lhs) × rhs: row i of rhs is scaled by lhs[i], so lhs (2,1,1) doubles only the
     * first row.
     */
    fun multiplyDiagonal(lhs: FloatArray, rhs: FloatArray): FloatArray{
        val outMat = FloatArray(9)
        outMat[0] = lhs[0] * rhs[0]
        outMat[1] = lhs[1] * rhs[1]
        outMat[2] = lhs[2] * rhs[2]
        outMat[3] = lhs[0] * rhs[3]
        outMat[4] = lhs[1] * rhs[4]
        outMat[5] = lhs[2] * rhs[5]
        outMat[6] = lhs[0] * rhs[6]
        outMat[7] = lhs[1] * rhs[7]
        outMat[8] = lhs[2] * rhs[8]
        return outMat
    }
    // ── White points / static storage ────────────────────────────────────────

    val whiteD50 = WhitePoint(0.34567f, 0.3585f)
    val whiteD65 = WhitePoint(0.31271f, 0.32902f)
    val whiteD60 = WhitePoint(0.32168f, 0.33767f)
    val whiteC  = WhitePoint(0.31006f, 0.31616f)

    /** XYZ of the D50 white point. */
    val d50Xyz: FloatArray = floatArrayOf(0.964212f, 1.0f, 0.825188f)

    // ── Chromatic adaptation ─────────────────────────────────────────────────

    fun computeAdaptationMatrix(
        method: FloatArray,
        srcXYZ: FloatArray,
        dstXYZ: FloatArray,
    ): FloatArray {
        // RGBScale = diag(dstResponse / srcResponse) in LMS space
        transformVector(method, srcXYZ)
        // Both white point arrays are overwritten in place with their responses. A zero source
        // response makes that channel's scale infinite.
        transformVector(method, dstXYZ)
        val scale = floatArrayOf(
            dstXYZ[0] / srcXYZ[0],
            dstXYZ[1] / srcXYZ[1],
            dstXYZ[2] / srcXYZ[2],
        )
        // The result is M⁻¹ · diag(dst/src) · M, which scales each response channel from the
        // source white to the destination white.
        return multiplyMatrices(
            invertMatrix3(method),
            multiplyDiagonal(scale, method),
        )
    }

    /**
     * Returns the input unchanged unless its model is ColorSpaceId.Srgb and its white point is
     * outside tolerance of D50. Otherwise it builds a copy with D50 as the white point and an
     * adapted RGB-to-XYZ matrix.
     */
    fun adaptToD50(rgb: ColorSpace): ColorSpace {
        if (!ColorSpaceId.isSame(rgb.model, ColorSpaceId.Srgb)) return rgb
        rgb as RgbColorSpace
        val wp = rgb.whitePoint
        if (isSameWhitePoint(wp, whiteD50)) return rgb
        // A fresh array is passed because computeAdaptationMatrix overwrites its destination
        // argument.
        val xyz = FloatArray(3) { whiteD50.toXyz()[it] }
        val adaptation: FloatArray = computeAdaptationMatrix(
            Adaptation.Bradford.transform,
            wp.toXyz(),
            xyz,
        )
        val transform = multiplyMatrices(adaptation, rgb.transformMatrix)

        return RgbColorSpace(
            rgb.name, rgb.primaries, whiteD50, transform,
            rgb.oetf, rgb.eotf, rgb.min, rgb.max,
            rgb.transferParameters, -1,
        )
    }

    fun isSameWhitePoint(a: WhitePoint, b: WhitePoint): Boolean {
        // Both coordinates must differ by under 1e-3. D65 against D50 differs in x by about 0.033,
        // so they do not match.
        return if (a === b) true else abs(a.x - b.x) < 1e-3f && abs(a.y - b.y) < 1e-3f
    }

    // ── Factory helpers ───────────────────────────────────────────────────────

    fun createTransform(
        source: ColorSpace,
        destination: ColorSpace,
        intent: Int,
    ): ColorTransform = when {
        // Identity is checked first, so a space paired with itself never reaches the connector.
        // The casts to RgbColorSpace happen only when both models are ColorSpaceId.Srgb.
        source === destination -> IdentityTransform(source, source, 1)
        ColorSpaceId.isSame(source.model, ColorSpaceId.Srgb)
            && ColorSpaceId.isSame(destination.model, ColorSpaceId.Srgb) ->
            ColorSpaceConnector(source as RgbColorSpace, destination as RgbColorSpace, intent)

        else -> ColorTransform(source, destination, intent)
    }
}
