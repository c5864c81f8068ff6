/*
 * When the captured state reports a sent request, resets the view model's requestState to a new
 * RequestState and then navigates to "RequestSent". The captured snapshot is checked, not the
 * current uiState.
 */
package app.integration

import androidx.navigation.NavController
import app.request.RequestState

class RequestSentLambda(
    private val state: IntegrationsState,
    private val viewModel: IntegrationFlowViewModel,
    private val eventLogger: NavController,
) {
    operator fun invoke() {
        if (state.isRequestSent) {
            viewModel.requestState.value = RequestState()
            eventLogger.navigate("RequestSent")
        }
    }
}
