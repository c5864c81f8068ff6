/*
 * Lets callers that pass a Composer themselves draw Material's Divider and Text. Each method calls
 * the library composable inside emitComposable and turns a null modifier into Modifier.
 */
package material

import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.gallery.emitComposable

/** Divider.kt as compiled code calls it (thickness in dp, packed colour; 0 means the defaults). */
object Dividers {
    @Suppress("UNUSED_PARAMETER", "DEPRECATION")
    @JvmStatic
    fun Divider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int) {
        emitComposable(composer) {
            // Colour 0 means the Material default divider colour, so the colour argument is left
            // out; any other value's packed bits become the Color.
            if (color == 0L) {
                // A non-positive thickness gives 1 dp, so 0 draws 1 dp, while 2.5 draws 2.5 dp.
                Divider(modifier = modifier ?: Modifier, thickness = if (thickness > 0f) thickness.dp else 1.dp)
            } else {
                Divider(
                    modifier = modifier ?: Modifier,
                    color = Color(color.toULong()),
                    thickness = if (thickness > 0f) thickness.dp else 1.dp
                )
            }
        }
    }
}

/** Text.kt as compiled code calls it: text, modifier and style (the other arguments at defaults). */
object TextComponent {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun Text(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontStyle: Any?,
        fontWeight: Any?,
        fontFamily: Any?,
        letterSpacing: Long,
        textDecoration: Any?,
        textAlign: Any?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        onTextLayout: Any?,
        style: TextStyle,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) {
        emitComposable(composer) {
            // The text's look comes from style; a style with fontSize 18.sp draws 18 sp text.
            Text(text = text, modifier = modifier ?: Modifier, style = style)
        }
    }
}
