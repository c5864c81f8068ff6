/*
 * Bundles the four inputs of a typeface lookup in one immutable object.
 */
package fonts

import fontstyle.FontStyleState
import text.FontWeightState
import units.FontFamilyState
import units.NonNanosecondDensityScale

/** A resolved typeface request (family, weight, density scale, style); one shared entry is cached. */
class TypefaceState(
    @JvmField val family: FontFamilyState,
    @JvmField val weight: FontWeightState,
    @JvmField val densityScale: NonNanosecondDensityScale,
    @JvmField val style: FontStyleState
) {
    companion object {
        /**
         * A single slot, not a map: each store replaces the previous state.
         */
        @JvmStatic
        var cached: TypefaceState? = null
    }
}
