package app.rejection

import com.prividex.brirorel.main.order.orderpreview.orderrejected.OrderRejectedFragment

/**
 * Mode 0 returns the fragment's arguments; any other mode returns the fragment itself.
 */
class ArgumentsProvider(
    val fragment: OrderRejectedFragment,
    val mode: Int
) : () -> Any {

    override fun invoke(): Any = when (mode) {
        // Missing arguments fail fast instead of handing on null.
        0 -> fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
        else -> fragment
    }
}
