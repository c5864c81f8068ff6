/*
 * Runs ProfileViewModel's invite request for the given InviteData, setting loadingState around it
 * and turning the outcome into errorEvent or handleError.
 */
package app.ui.vm

import com.prividex.brirorel.api.model.InviteData
import kotlinx.coroutines.CoroutineScope
import app.auth.response.Failure
import app.auth.response.Success

// Coroutine body that sends an invite for the profile screen.
class SendInviteLambda(
    val viewModel: ProfileViewModel,
    val data: InviteData
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadingState.set(true)

        when (
            val result = try {
                Success(viewModel.apiRoutes.invite(data))
            } catch (e: Exception) {
                Failure(e)
            }
        ) {
            is Success -> {
                viewModel.errorEvent.set(true)
            }

            is Failure -> {
                viewModel.handleError(result)
            }
        }

        viewModel.loadingState.set(false)
    }
}
