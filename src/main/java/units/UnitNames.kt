/*
 * Names Compose's font family and defines a density contract with getter-style methods, along with
 * a density pair that is compared by value.
 */
package units

/** Compose's font family. */
typealias FontFamilyState = androidx.compose.ui.text.font.FontFamily

/** A density (density and font scale), read Java-style. */
interface DensityState {
    fun getDensity(): Float

    fun getFontScale(): Float
}

/** A density and font scale pair, compared by value. */
data class NonNanosecondDensityScale(@JvmField val density: Float, @JvmField val fontScale: Float)
