/*
 * Exposes Material's typography composition local and a shortcut to the body style. The file-level
 * suppression is what lets this code reach LocalTypography, which the library keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package theme

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.text.TextStyle

/** Material typography. */
typealias Typography = androidx.compose.material.Typography

/** The typography composition local (material's LocalTypography, which MaterialTheme provides). */
object TypographyLocal {
    /**
     * Reading current inside a composable gives the nearest provided Typography.
     */
    @JvmField
    val current: CompositionLocal<androidx.compose.material.Typography> = androidx.compose.material.LocalTypography
}

/** Body text style (body1). */
val androidx.compose.material.Typography.body: TextStyle
    get() = body1
