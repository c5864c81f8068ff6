package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** Background.kt / Clickable.kt modifiers (their compiled names were lost). */
object a_2 {
    /** Modifier.background(color, shape). */
    @JvmStatic
    fun b(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

    /** Modifier.clickable(enabled, onClick) with the default indication ([defaults] is the call's default mask). */
    @JvmStatic
    fun d(
        defaults: Int,
        modifier: Modifier,
        interactionSource: MutableInteractionSource?,
        onClick: () -> Unit,
        enabled: Boolean
    ): Modifier =
        if (interactionSource == null) modifier.clickable(enabled = enabled, onClick = onClick)
        else modifier.clickable(interactionSource, null, enabled = enabled, onClick = onClick)
}
