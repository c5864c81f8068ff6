package B2

/** androidx navigation's NavController. */
typealias T_2 = androidx.navigation.NavController
