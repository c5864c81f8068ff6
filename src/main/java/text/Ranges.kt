/*
 * A static equality check on TextRange that compares start and end by value.
 */
package text

import androidx.compose.ui.text.TextRange

/** TextRange equality as compiled callers call it. */
object Ranges {
    @JvmStatic
    fun same(a: TextRange, b: TextRange): Boolean = a == b
}
