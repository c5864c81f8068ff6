/*
 * Maps verification screen events to background actions run through launch, starting from a
 * VerificationState built from the email.
 */
package app.auth

import app.device.PreferencesStore
import app.state.StateViewModel
import com.prividex.brirorel.api.ApiRoutes

class AuthIntentHandler(
    uuid: String,
    email: String,
    api: ApiRoutes,
    preferenceUtils: PreferencesStore
) :
    StateViewModel(VerificationState(email)) {
    val uuid = uuid
    val email = email
    val api = api
    val preferenceUtils = preferenceUtils

    override fun onEvent(it: Any) {
        // Only VerifyCode and ResendCode start work; events of any other type are ignored.
        when(it) {
            is VerifyCode-> {
                val code = it.code
                launch(action = { VerifyEmailLambda(this, code)() })
            }
            is ResendCode-> {
                launch(action = { ResendVerificationLambda(this)() })
            }
        }
    }
}
