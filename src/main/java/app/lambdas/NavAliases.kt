/*
 * Maps the navigation type names callers use onto androidx navigation classes, so those callers
 * work with the library types directly.
 */
package app.lambdas

/** Navigation names as the callers give them: androidx navigation's classes. */
typealias NavDirections = androidx.navigation.NavDirections
typealias ActionDirections = androidx.navigation.ActionOnlyNavDirections
typealias NavArgs = androidx.navigation.NavArgs
typealias EventLogger = androidx.navigation.NavController
typealias NavGraph = androidx.navigation.NavDestination
typealias DestinationChangedListener = androidx.navigation.NavController.OnDestinationChangedListener
typealias BackStackEntry = androidx.navigation.NavBackStackEntry
