/*
 * Sends a resend-verification request built from the handler's current uuid and email through its
 * api.
 */
package app.auth

import com.prividex.brirorel.api.model.ResendVerificationRequest

class ResendVerificationLambda(val viewModel: AuthIntentHandler) {
    suspend operator fun invoke() {
        viewModel.api.resendVerification(ResendVerificationRequest(viewModel.uuid, viewModel.email))
    }
}
