/*
 * Sends an integration request whose type is label (the chosen id from onContinue), with the
 * stored user's id as userId.
 */
package app.integration

import com.bumptech.glide.l
import com.prividex.brirorel.api.model.RequestIntegration

class SendIntegrationAction(
    private val viewModel: IntegrationFlowViewModel,
    private val label: String,
) {
    suspend operator fun invoke() {
        // Sends the request while its progress is tracked in requestState
        viewModel.requestState.l {
            // With no stored user, userId is null and the call is still made.
            val userId = viewModel.preferenceUtils.getUser()?.id
            viewModel.api.sendIntegrationRequest(
                userId = userId,
                requestIntegration = RequestIntegration(
                    type = label,
                ),
            )
        }
    }
}
