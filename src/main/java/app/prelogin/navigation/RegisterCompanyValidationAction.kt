/*
 * Navigation direction carrying a company name and a free-name flag. actionId is a fixed id, and
 * each read of arguments builds a new Bundle keyed by the property names.
 */
package app.prelogin.navigation

import android.os.Bundle
import app.lambdas.NavDirections

data class RegisterCompanyValidationAction(
    val companyName: String,
    val freeCompanyName: Boolean
) : NavDirections {
    override val actionId: Int get() {
        return 2131296373
    }

    override val arguments: Bundle get() {
        return Bundle().apply {
            putString("companyName", this@RegisterCompanyValidationAction.companyName)
            putBoolean("freeCompanyName", this@RegisterCompanyValidationAction.freeCompanyName)
        }
    }

    override fun toString(): String =
        "ActionRegisterCompanyValidationFragmentToFragmentRegister(companyName=$companyName, " +
            "freeCompanyName=$freeCompanyName)"
}
