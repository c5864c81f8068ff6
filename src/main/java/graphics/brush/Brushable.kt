/*
 * Describes a text foreground by alpha, packed colour and optional brush. The g extension gives
 * the bits of Color.Unspecified as a signed Long.
 */
package graphics.brush

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** A text foreground: a packed colour ([size]) or a [brush], drawn with [alpha]. */
interface Brushable {
    val alpha: Float
    val size: Long
    val brush: Brush?
}

/** The packed value of Color.Unspecified. */
val Color.Companion.g: Long
    get() = Color.Unspecified.value.toLong()
