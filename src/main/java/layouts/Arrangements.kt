/*
 * Exposes Compose's Start and Top arrangements as static fields for Java callers.
 */
package layouts

import androidx.compose.foundation.layout.Arrangement

/** Obfuscated name of the foundation's [Arrangement] constants. */
object Arrangements {
    @JvmField
    val start: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    val top: Arrangement.Vertical = Arrangement.Top
}
