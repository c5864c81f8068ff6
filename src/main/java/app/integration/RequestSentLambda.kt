package app.integration

import B2.T_2
import app.request.RequestState

class RequestSentLambda(
    private val state: IntegrationsState,
    private val viewModel: IntegrationFlowViewModel,
    private val eventLogger: T_2,
) {
    operator fun invoke() {
        // Resetting requestState clears its items, so isRequestSent turns false and the event is
        // logged once per sent request.
        if (state.isRequestSent) {
            viewModel.requestState.value = RequestState()
            eventLogger.navigate("RequestSent")
        }
    }
}
