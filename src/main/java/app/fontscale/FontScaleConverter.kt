/*
 * Converts font sizes between sp and dp by interpolating over two parallel tables, using the same
 * point pairs in both directions. Equality, hashing and text all follow the array contents.
 */
package app.fontscale

import numeric.Interpolation
import androidx.compose.ui.unit.fontscaling.FontScaleConverter as SpDpConverter

class FontScaleConverter(
    @JvmField val spValues: FloatArray,
    @JvmField val dpValues: FloatArray
) : SpDpConverter {
    init {
        // For example, arrays of 3 and 3 pass; sizes 3 and 4, or 0 and 0, throw.
        if (spValues.size != dpValues.size || spValues.isEmpty()) {
            throw IllegalArgumentException("Array lengths must match and be nonzero")
        }
    }

    /**
     * Finds sp within spValues and reads the matching position in dpValues; the reverse conversion
     * swaps the two arrays.
     */
    override fun convertSpToDp(sp: Float) = Interpolation.interpolate(sp, spValues, dpValues)

    override fun convertDpToSp(dp: Float) = Interpolation.interpolate(dp, dpValues, spValues)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is FontScaleConverter) return false
        // contentEquals compares elements, so two converters built from separate but equal arrays
        // are equal.
        return spValues.contentEquals(other.spValues) && dpValues.contentEquals(other.dpValues)
    }

    override fun hashCode(): Int {
        var result = spValues.contentHashCode()
        result = 31 * result + dpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
                "fromSpValues=" + spValues.contentToString() +
                ", toDpValues=" + dpValues.contentToString() +
                '}'
    }
}
