/*
 * Returns, on each invoke, the fragment's arguments Bundle when switchingField is 0. For any other
 * value it returns the back stack entry for a fixed destination id, found through the fragment's
 * NavController.
 */
package app.syderex.ui

import navhost.NavControllerFinder
import com.prividex.brirorel.main.syderex.SyderexSelectShopFragment
import kotlin.jvm.functions.Function0

class ArgumentsLambda: Function0<Any?> {

    private var fragment: SyderexSelectShopFragment
    private var switchingField: Int

    constructor(fragment: SyderexSelectShopFragment, switchingField: Int) : super() {
        this.switchingField = switchingField
        this.fragment = fragment
    }

    override fun invoke(): Any? {
        when (switchingField) {
            0 -> {
                val arguments = fragment.getArguments()
                if (arguments != null) {
                    return (arguments)
                } else {
                    // A fragment with no arguments fails here with IllegalStateException instead
                    // of handing null to the caller.
                    throw IllegalStateException("Fragment " + fragment + " has null arguments")
                }
            }
            else -> {
                val navController = NavControllerFinder.findNavController(fragment)
                // getBackStackEntry throws if that destination is not on the back stack.
                return navController.getBackStackEntry(2131296906)
            }
        }
    }
}
