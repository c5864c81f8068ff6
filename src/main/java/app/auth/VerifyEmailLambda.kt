package app.auth

import com.prividex.brirorel.api.model.VerificationRequest
import util.ResponseHelper

class VerifyEmailLambda(val viewModel: AuthIntentHandler, val code: String) {
    suspend operator fun invoke(): Unit? {
        // The user response is saved before any event is emitted.
        val res = viewModel.api.verifyEmail(VerificationRequest(viewModel.uuid, code))
        ResponseHelper.saveUserResponse(viewModel.preferenceUtils, res)
        // Without a user in the response nothing is emitted and null is returned.
        return res.user?.let {
            // tryEmit does not suspend. If the flow cannot take the event right away, the event is
            // dropped.
            if (it.hasAcceptedCookies) viewModel.eventFlow.tryEmit(CookiesAcceptedEvent) else viewModel.eventFlow.tryEmit(CookiesDeclinedEvent)
            Unit
        }
    }
}
