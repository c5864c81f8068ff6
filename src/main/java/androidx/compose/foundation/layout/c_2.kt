package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Size.kt modifiers (their compiled names were lost). */
object c_2 {
    /** Modifier.fillMaxWidth() (the shared FillWholeMaxWidth element). */
    @JvmField
    val c: Modifier = Modifier.fillMaxWidth()

    /** Modifier.fillMaxWidth(fraction). */
    @JvmStatic
    fun a(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** Modifier.height(heightDp). */
    @JvmStatic
    fun b(modifier: Modifier, heightDp: Float): Modifier = modifier.height(heightDp.dp)

    /** Modifier.size(sizeDp). */
    @JvmStatic
    fun e(modifier: Modifier, sizeDp: Float): Modifier = modifier.size(sizeDp.dp)
}
