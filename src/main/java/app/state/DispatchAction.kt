/*
 * Runs one action as a suspend block: it marks the state as loading, awaits the action, then
 * clears loading and stores the reducer's result. StateViewModel.launch passes it to
 * launchWithErrorHandling.
 */
package app.state

import kotlinx.coroutines.flow.update

internal class DispatchAction(
    private val viewModel: StateViewModel,
    private val action: suspend () -> Any?,
    private val reducer: (Any?, Any?) -> Any?
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        viewModel.stateFlow.update { it.copy(isLoading = true) }

        // If this throws, the second update never runs, so this class doesn't clear isLoading
        // itself.
        val result = action()

        viewModel.stateFlow.update {
            it.copy(
                isLoading = false,
                state = reducer(result, viewModel.currentData())
            )
        }
    }
}
