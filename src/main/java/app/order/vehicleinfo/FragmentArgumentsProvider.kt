/*
 * Supplies on demand either the fragment's arguments, for kind 0, throwing if they are null, or
 * the fragment itself for any other kind.
 */
package app.order.vehicleinfo

import com.prividex.brirorel.main.order.vehicleinformation.VehicleInformationFragment

class FragmentArgumentsProvider(val fragment: VehicleInformationFragment, val kind: Int) : () -> Any {
    override operator fun invoke(): Any = when (kind) {
        0 -> fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
        else -> fragment
    }
}
