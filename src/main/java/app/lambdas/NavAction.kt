package app.lambdas

/** A navigation action: androidx's NavDirections as the Java callers name it. */
interface NavAction : androidx.navigation.NavDirections
