/*
 * Wraps a ProfileViewModel call in a suspend function object that takes a CoroutineScope,
 * reporting progress through loadingState and the outcome through updateEvent or handleError.
 */
package app.ui.vm

import kotlinx.coroutines.CoroutineScope
import app.auth.response.Failure
import app.auth.response.Success

// Coroutine body that runs the account deletion request for the profile screen.
class ProcessInviteLambda(
    val viewModel: ProfileViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadingState.set(true)

        try {
            when (val result = viewModel.deleteAccount()) {
                is Success -> {
                    viewModel.updateEvent.set(true)
                }

                is Failure -> {
                    viewModel.handleError(result)
                }
            }
        } catch (e: Exception) {
            // Exceptions thrown by deleteAccount are wrapped, so they reach the same handleError
            // as a returned Failure before loadingState is set back to false.
            viewModel.handleError(Failure(e))
        }

        viewModel.loadingState.set(false)
    }
}
