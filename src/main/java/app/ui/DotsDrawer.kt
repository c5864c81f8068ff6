/*
 * Draws a fixed row of three circles and paints the one whose index equals selectedIndex in the
 * selected color; if selectedIndex is outside 0..2, every dot stays unselected.
 */
package app.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp

internal class DotsDrawer(
    private val dotRadius: Dp,
    private val dotGap: Dp,
    private val selectedIndex: Int,
    private val selectedColor: Color,
    private val unselectedColor: Color
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        with(scope) {
            // Three dots in a row, the one at selectedIndex drawn in the selected color
            for (index in 0 until 3) {
                val radius = dotRadius.toPx()
                val gap = dotGap.toPx()
                val position = index.toFloat()
                // Each center sits one radius in, then moves by a diameter plus a gap per index:
                // with radius 4px and gap 8px the x values are 4, 20 and 36. Setting y to the
                // radius makes the dots touch the top edge.
                val center = Offset(gap * position + (2 * radius * position + radius), radius)
                drawCircle(
                    color = if (index == selectedIndex) selectedColor else unselectedColor,
                    radius = radius,
                    center = center
                )
            }
        }
    }
}
