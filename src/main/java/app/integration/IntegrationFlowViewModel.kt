/*
 * Holds the integration screen's data in three flows (the list load, the send request and the
 * chosen id) and merges them into one IntegrationsState for the UI. Loading starts in init as soon
 * as the view model is created. onSelectIntegration sets the id, onContinue hands it to
 * SendIntegrationAction, which works on requestState, and onDismissError clears errors in both
 * request flows.
 */
package app.integration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.device.PreferencesStore
import app.request.RequestState
import com.bumptech.glide.l
import com.prividex.brirorel.api.ApiRoutes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class IntegrationFlowViewModel(
    val api: ApiRoutes,
    val preferenceUtils: PreferencesStore,
) : ViewModel() {

    val loadState: MutableStateFlow<RequestState<List<IntegrationModel>>> = MutableStateFlow(RequestState())

    val requestState: MutableStateFlow<RequestState<Unit>> = MutableStateFlow(RequestState())

    val selectedId: MutableStateFlow<String?> = MutableStateFlow(null)

    /**
     * This is recomputed whenever any source emits. A load error wins over a request error, and a
     * request counts as sent once its items are non-null. Lazily starts collecting at the first
     * subscriber and keeps collecting in viewModelScope.
     */
    val uiState: StateFlow<IntegrationsState> = combine(
        loadState,
        requestState,
        selectedId,
    ) { load, request, id ->
        IntegrationsState(
            isLoadingInitially = load.isLoading,
            integrations = load.items.orEmpty(),
            selectedId = id,
            error = load.error ?: request.error,
            isSendingRequest = request.isLoading,
            isRequestSent = request.items != null,
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        IntegrationsState(),
    )

    init {
        viewModelScope.launch {
            // Loads the integrations while their progress is tracked in loadState
            loadState.l {
                api.integrations().integrations.map {
                    // isConnected is true when the stored user's enabled integrations contain this
                    // id. The !! means a stored user is required here.
                    IntegrationModel(
                        id = it.id,
                        name = it.name,
                        isConnected = preferenceUtils.getUser()!!.enabledIntegrations.any { i -> i.id == it.id },
                    )
                }
            }
        }
    }

    /** Marks [model] as the chosen integration. */
    fun onSelectIntegration(model: IntegrationModel) {
        selectedId.value = model.id
    }

    /** Clears the shown load or request error. */
    fun onDismissError() {
        // Both flows are cleared because uiState shows whichever error is set, so clearing only
        // one could leave the other on screen.
        loadState.value = loadState.value.copy(error = null)
        requestState.value = requestState.value.copy(error = null)
    }

    /** Sends the request for the chosen integration (nothing when none is chosen). */
    fun onContinue() {
        val id = selectedId.value ?: return
        // The send runs in viewModelScope, so it is cancelled with the view model. Repeated calls
        // each launch their own send.
        viewModelScope.launch { SendIntegrationAction(this@IntegrationFlowViewModel, id)() }
    }
}
