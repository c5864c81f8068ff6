package B2

/** androidx navigation's NavDirections. */
interface M_2 : androidx.navigation.NavDirections
