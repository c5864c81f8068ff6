/*
 * A draw callback that branches on kind. Only kind 10 is handled, drawing the owner as a Painter,
 * and any other kind throws.
 */
package render

import app.graphics.painter.Painter
import drawscope.DrawScope

/** Draw callback bound to [owner]; [kind] 10 draws a [Painter] into the scope. */
class RenderInvalidator(private val owner: Any, private val kind: Int) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        when (kind) {
            // The cast throws if owner is not a Painter.
            10 -> (owner as Painter).onDraw(drawScope)
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
