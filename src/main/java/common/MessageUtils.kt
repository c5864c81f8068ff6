/*
 * Wraps NavController calls for callers holding an action or destination id. navigate and show
 * pass straight through, navigateSafely checks the action first, and popBackStackTo returns
 * whether anything was popped.
 */
package common

import androidx.navigation.NavController

/** Navigation helpers taking an action or destination id and the controller to act on. */
object MessageUtils {

    /** Navigates along the action or to the destination with this id. */
    fun navigate(actionId: Int, navController: NavController) {
        // NavController throws for an id that is unknown from the current destination.
        navController.navigate(actionId)
    }

    /** Same as [navigate]. */
    fun show(actionId: Int, navController: NavController) {
        navigate(actionId, navController)
    }

    /**
     * Navigates only when the current destination (or the graph) knows the action, so a repeated
     * tap after the screen has already changed does nothing instead of throwing.
     */
    fun navigateSafely(actionId: Int, navController: NavController) {
        // Falls back to the graph so that global actions are found as well.
        val action = navController.currentDestination?.getAction(actionId)
            ?: navController.graph.getAction(actionId)
        // Skips an action whose target is already shown, as after a second tap on a global action.
        if (action != null && navController.currentDestination?.id != action.destinationId) {
            navController.navigate(actionId)
        }
    }

    /** Navigates along the action with these arguments. */
    fun navigateWithArgs(actionId: Int, args: android.os.Bundle, navController: NavController) {
        navController.navigate(actionId, args)
    }

    /** Pops the back stack down to the destination with this id, keeping it. */
    fun popBackStackTo(destinationId: Int, navController: NavController): Boolean =
        navController.popBackStack(destinationId, false)
}
