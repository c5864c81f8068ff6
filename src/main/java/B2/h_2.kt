package B2

/** androidx navigation's NavArgs. */
interface h_2 : androidx.navigation.NavArgs
