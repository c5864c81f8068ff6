/*
 * Wraps a shader brush and an alpha as a Brushable, returning the shader as its brush and u_2.g as
 * its size.
 */
package graphics.brush

import androidx.compose.ui.graphics.Brush as L_2
import androidx.compose.ui.graphics.ShaderBrush as O_2
import androidx.compose.ui.graphics.Color as u_2

internal data class BrushStyle(val value: O_2, override val alpha: Float) : Brushable {
    override val size: Long
        get() = u_2.g

    override val brush: L_2
        get() = value
}
