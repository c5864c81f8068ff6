package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Padding.kt modifiers (their compiled names were lost); sizes in dp. */
object a_2 {
    /** Modifier.padding(all). */
    @JvmStatic
    fun c(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** Modifier.padding(horizontal, vertical); bit 1 of [defaults] leaves horizontal at 0, bit 2 vertical. */
    @JvmStatic
    fun e(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(
            horizontal = if ((defaults and 1) != 0) 0.dp else horizontal.dp,
            vertical = if ((defaults and 2) != 0) 0.dp else vertical.dp
        )

    /** Modifier.padding(start, top, end, bottom); bits 1, 2, 4, 8 of [defaults] leave a side at 0. */
    @JvmStatic
    fun f(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(
            start = if ((defaults and 1) != 0) 0.dp else start.dp,
            top = if ((defaults and 2) != 0) 0.dp else top.dp,
            end = if ((defaults and 4) != 0) 0.dp else end.dp,
            bottom = if ((defaults and 8) != 0) 0.dp else bottom.dp
        )
}
