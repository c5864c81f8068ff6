/*
 * Navigation direction carrying an email: actionId is a fixed id, and each read of arguments
 * builds a new Bundle holding the email under the key "email".
 */
package app.prelogin.navigation

import android.os.Bundle
import app.lambdas.NavDirections

data class NavigateToPasswordResetAction(
    val email: String
) : NavDirections {
    override val actionId: Int get() {
        return 2131296894
    }

    override val arguments: Bundle get() {
        return Bundle().apply {
            putString("email", this@NavigateToPasswordResetAction.email)
        }
    }

    override fun toString(): String = "NavigateToFragmentPasswordReset(email=$email)"
}
