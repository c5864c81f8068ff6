/*
 * Supplies a value on demand: the camera back-stack entry for actionId 0, and the fragment itself
 * otherwise.
 */
package app.belrito

import androidx.navigation.fragment.findNavController
import com.prividex.brirorel.R
import com.prividex.brirorel.main.order.belrito.BelriToFragment

class BelriToProviderLambda(
    val fragment:BelriToFragment,
    val actionId: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (actionId) {
            0 -> {
                // getBackStackEntry throws if the camera destination is not on the back stack.
                fragment.findNavController().getBackStackEntry(R.id.to_camera)
            }

            else -> {
                fragment
            }
        }
    }
}
