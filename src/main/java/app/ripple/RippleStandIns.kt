/*
 * Models a ripple colour lookup: a configuration that holds a packed colour, two key objects for
 * composition-local lookups, and a node that pairs a colour source with its local values.
 */
package app.ripple

import app.graphics.ColorSource
import app.shared.NodeLocalValues

/*
 * Stand-ins for Compose material ripple internals (RippleNode, LocalRippleConfiguration,
 * LocalContentColor), named only by MultiAdapter's ripple colour kind.
 */

/** Stand-in for RippleConfiguration: the ripple colour (16L = unspecified). */
class RippleConfig(@JvmField val color: Long)

/** Stand-in for the LocalRippleConfiguration key. */
object RippleLocals {
    /**
     * A plain object compared by identity, so only this exact instance matches as a key.
     */
    @JvmField
    val configuration: Any = Any()
}

/** Stand-in for the LocalContentColor key. */
object ContentLocals {
    /**
     * Distinct from the configuration key, so the two entries never collide in one values map.
     */
    @JvmField
    val contentColor: Any = Any()
}

/** Stand-in for the ripple node: its colour producer and its composition-local values. */
class RippleNode(@JvmField val colorSource: ColorSource, override val values: Map<Any?, Any?>) : NodeLocalValues
