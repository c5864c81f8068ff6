package app.main.callbacks

import androidx.navigation.NavController

/** Goes back to the previous screen (popBackStack). */
fun NavController.r(): Boolean = popBackStack()
