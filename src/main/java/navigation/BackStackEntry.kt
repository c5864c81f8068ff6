package navigation

/** A navigation back stack entry. */
typealias BackStackEntry = androidx.navigation.NavBackStackEntry
