/*
 * Maps a value through two parallel tables by binary search and linear blending between
 * neighbouring entries. The sign is kept, so negative inputs mirror positive ones.
 */
package numeric

import kotlin.math.abs
import kotlin.math.sign

/** Piecewise-linear lookup between two tables of matching values (font scale sp to dp). */
object Interpolation {
    /**
     * Maps [value] from [from] to [to]: exact entries map directly, values between entries are
     * interpolated, values below the first entry are interpolated from zero, and values past the
     * last entry are scaled by the last entry's ratio. The sign of [value] is kept.
     */
    @JvmStatic
    fun interpolate(value: Float, from: FloatArray, to: FloatArray): Float {
        val positive = abs(value)
        val sign = sign(value)
        // from must be sorted ascending for binarySearch. A miss returns minus the insertion
        // point, minus 1.
        val index = from.binarySearch(positive)
        if (index >= 0) return sign * to[index]
        // lower is the index of the largest entry below positive. For example, from = [8, 10, 12]
        // and positive 11 give index -3, insertion point 2 and lower 1.
        val lower = -(index + 1) - 1
        val startFrom: Float
        val endFrom: Float
        val startTo: Float
        val endTo: Float
        // Past the last entry the value is scaled by the last pair's ratio: a last pair 100 -> 200
        // and a value of 150 give 300. A last from entry of 0 returns 0 instead of dividing by
        // zero.
        if (lower >= from.size - 1) {
            val lastFrom = from[from.size - 1]
            if (lastFrom == 0f) return 0f
            return value * (to[to.size - 1] / lastFrom)
        } else if (lower == -1) {
            startFrom = 0f
            startTo = 0f
            endFrom = from[0]
            endTo = to[0]
        } else {
            startFrom = from[lower]
            endFrom = from[lower + 1]
            startTo = to[lower]
            endTo = to[lower + 1]
        }
        // Worked example: from [8, 10, 12], to [16, 20, 24] and value 11 give lower 1 and fraction
        // 0.5, so the result is 20 + 4 * 0.5 = 22.
        val fraction = ((positive - startFrom) / (endFrom - startFrom)).coerceIn(0f, 1f)
        return sign * (startTo + (endTo - startTo) * fraction)
    }
}
