package app.lambdas

/** The navigation controller whose system back handling pops its back stack. */
typealias NavigationController = androidx.navigation.NavController
