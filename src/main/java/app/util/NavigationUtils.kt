/*
 * Guards navigation against running twice.
 */
package app.util

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/** Navigation that ignores a second tap (the action is gone once the first one navigated). */
object NavigationUtils {
    @JvmStatic
    fun navigateSafely(navController: NavController, directions: NavDirections) {
        // The action must resolve from the current destination. After the first navigate the
        // destination normally changes, so an identical second call finds no action. A null
        // current destination also skips the call.
        if (navController.currentDestination?.getAction(directions.actionId) != null) {
            navController.navigate(directions)
        }
    }

    /** Same as [navigateSafely]. */
    @JvmStatic
    fun navigate(navController: NavController, directions: NavDirections) {
        navigateSafely(navController, directions)
    }
}
