package app.graphics

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin

/** Whether [join] is the StrokeJoin numbered [value] (0 miter, 1 round, 2 bevel). */
fun isJoin(join: StrokeJoin, value: Int): Boolean = join == listOf(StrokeJoin.Miter, StrokeJoin.Round, StrokeJoin.Bevel).getOrNull(value)

/** Whether [cap] is the StrokeCap numbered [value] (0 butt, 1 round, 2 square). */
fun isCap(cap: StrokeCap, value: Int): Boolean = cap == listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square).getOrNull(value)
