/*
 * Static helpers that build rounded-corner and circle shapes, callable from Java.
 */
package shapes

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** RoundedCornerShape.kt: rounded corners of a size in dp, and the circle. */
object RoundedCornerShapes {
    /**
     * The Int radius becomes Dp, so 8 gives 8.dp on all four corners.
     */
    @JvmStatic
    fun rounded(radiusDp: Int): Shape = RoundedCornerShape(radiusDp.dp)

    @JvmField
    val circle: Shape = CircleShape
}
