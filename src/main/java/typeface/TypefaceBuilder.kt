/*
 * Turns fetched font results into a Typeface through one shared Impl instance.
 */
package typeface

import android.content.Context
import android.graphics.Typeface
import androidx.core.graphics.TypefaceCompat
import androidx.core.provider.FontsContractCompat

/** Builds typefaces from fetched fonts (TypefaceCompat). */
object TypefaceBuilder {
    @JvmField
    val impl = Impl()

    class Impl {
        // Passes null as the cancellation signal; style is a Typeface style such as Typeface.BOLD.
        fun buildTypeface(context: Context, fonts: Array<FontsContractCompat.FontInfo>, style: Int): Typeface? =
            TypefaceCompat.createFromFontInfo(context, null, fonts, style)
    }
}
