package app.ui.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

/**
 * The "composable" navigator of a compose nav host (what navigation-compose's ComposeNavigator
 * does): its destinations draw composable content, and its back stack is the navigator state's.
 */
@Navigator.Name(ComposableNavigator.NAME)
class ComposableNavigator : Navigator<ComposableNavigator.Destination>() {

    /** A destination drawing [content] (scope, back stack entry, composer, changed flags). */
    class Destination(
        val content: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any?>,
    ) : NavDestination(NAME)

    /** The entries of this navigator, the top one last. */
    val backStack
        get() = state.backStack

    override fun createDestination(): Destination = Destination { _, _, _, _ -> Unit }

    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) {
        entries.forEach { state.push(it) }
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.pop(popUpTo, savedState)
    }

    companion object {
        const val NAME = "composable"
    }
}
