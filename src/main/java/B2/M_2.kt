package B2

/** androidx navigation's NavDirections. */
interface M_2 : androidx.navigation.NavDirections {
    /** The navigation action id (the obfuscated name of getActionId in Java callers). */
    fun a(): Int
}
