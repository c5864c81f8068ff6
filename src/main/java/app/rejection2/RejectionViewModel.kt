package app.rejection2

import app.state.StateViewModel
import com.prividex.brirorel.api.ApiRoutes
import com.prividex.brirorel.api.model.Image
import com.prividex.brirorel.api.model.RejectReason
import kotlinx.coroutines.Job

class RejectionViewModel(
    internal val orderId: Int,
    images: List<Image>,
    internal val apiRoutes: ApiRoutes,
) : StateViewModel(
    RejectionState(
        rejectReasons = emptyList(),
        pages = images.map { PageItem(image = it, selectedIds = emptyList()) },
        pageIndex = 0,
    )
) {

    init {
        // Reasons start empty and are filled in when the load completes.
        launchWithErrorHandling(
            action = { loadRejectReasonsAction() },
            reducer = { state, reasons -> state.copy(rejectReasons = reasons) },
        )
    }

    override fun onEvent(intent: Any) {
        when (intent) {
            BackIntent -> {
                // Back on the first page emits ReasonsLoadError, not a page change.
                if (currentData.pageIndex == 0) eventFlow.tryEmit(ReasonsLoadError)
                else UpdateRejectionState { it.copy(pageIndex = it.pageIndex - 1) }
            }

            is TagClickedIntent -> {
                val selected = currentData.let { state ->
                    val selected = state.currentPage.selectedIds
                    // Tapping a selected reason removes it; any other tap appends it, so ids stay
                    // unique.
                    val items =
                        if (selected.contains(intent.reason.id)) selected.filter { it != intent.reason.id }
                        else selected + intent.reason.id
                    val page = state.currentPage.copy(selectedIds = items)
                    // Copies the list so the previous state's pages are not mutated.
                    state.pages.toMutableList().apply {
                        set(state.pageIndex, page)
                    }
                }
                UpdateRejectionState { it.copy(pages = selected) }
            }

            SubmitIntent -> launch { submitRejectionAction() }

            // No upper bound check here; going past the last page makes currentPage throw.
            StoreOrderContinuation -> UpdateRejectionState {
                it.copy(pageIndex = it.pageIndex + 1)
            }
        }
    }

    /** The screen state. */
    val currentData: RejectionState
        get() = currentData() as RejectionState

    /** Replaces the screen state with [block] applied to it. */
    fun UpdateRejectionState(block: (RejectionState) -> RejectionState) {
        updateData { block(it as RejectionState) }
    }

    /**
     * Loads with [action] and folds the result into the state with [reducer]; errors go to the
     * state. DispatchAction hands a reducer the action's result first, then the current state.
     */
    fun launchWithErrorHandling(
        action: suspend () -> List<RejectReason>,
        reducer: (RejectionState, List<RejectReason>) -> RejectionState,
    ): Job = launch(action) { data, state ->
        @Suppress("UNCHECKED_CAST")
        reducer(state as RejectionState, data as List<RejectReason>)
    }

    /** Runs [action], keeping the state as it is; errors go to the state. */
    fun launch(action: suspend () -> Any?): Job = launch(action) { _, state -> state }
}
