/*
 * Sends the view model's current selections as a template update and reports the outcome. It
 * raises loadingState first. It then builds CreateInstructions from the selected ids and calls
 * apiRoutes.updateTemplate. The reply is wrapped in Success, and any Exception is wrapped in
 * Failure. Success is posted to responseLiveData, Failure goes to handleError, and loadingState is
 * cleared last.
 */
package app.brirorel.viewmodel

import app.auth.response.Failure
import app.auth.response.Success
import com.prividex.brirorel.api.model.CreateInstructions
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class UpdateTemplateLambda(
    val viewModel: TemplateViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadingState.value = true

        val res = try {
            val apiRoutes = viewModel.apiRoutes
            val templateId = viewModel.lastSelectedId
            // When no background or floor is selected, -1 is sent in its place.
            val bgId = viewModel.selectedBackground?.id ?: -1
            val floorId = viewModel.selectedFloor?.id ?: -1
            val logoId = viewModel.logoId

            // find index of selected pair, default -1 if none
            val sizeIdx = (viewModel.drawableChoicesState.value as List<Pair<*, Boolean>>?)
                ?.indexOfFirst { it.second } ?: -1

            val plateId = viewModel.plateId
            val outputSize = viewModel.selectedOutputSize?.dimension

            // create instructions for the request
            val instructions = CreateInstructions(
                bgId,
                floorId,
                logoId,
                sizeIdx + 1,
                plateId,
                outputSize
            )

            // The size is sent one-based: if the first pair is flagged, 1 is sent, and if no pair
            // is flagged (index -1), 0 is sent.
            val response = apiRoutes.updateTemplate(templateId, instructions)
            Success(response)

        } catch (e: Exception) {
            Failure(e)
        }

        when (res) {
            is Success -> {
                viewModel.responseLiveData.value = res
            }
            is Failure -> {
                viewModel.handleError(res)
            }
        }

        viewModel.loadingState.value = false
        return Unit
    }
}
