package graphics.brush

import N0.L_2
import N0.O_2
import N0.u_2

/**
 * Exposes the stored value as the brush, paired with its own alpha.
 */
internal data class BrushStyle(val value: O_2, override val alpha: Float) : Brushable {
    override val size: Long
        get() = u_2.g

    override val brush: L_2
        get() = value
}
