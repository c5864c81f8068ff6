/*
 * Supplies one of two values to PasswordResetFragment, chosen by index. Index 0 gives the
 * fragment's arguments and throws IllegalStateException when they are null; any other index gives
 * the UpdatePasswordViewModel resolved through Koin.
 */
package app.prelogin.navigation

import app.viewmodel.auth.UpdatePasswordViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.prividex.brirorel.prelogin.PasswordResetFragment

class PasswordResetFragmentLambda(val fragment: PasswordResetFragment, val index: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        when (index) {
            0 -> return fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
            else -> return fragment.getViewModel<UpdatePasswordViewModel>()
        }

    }
}
