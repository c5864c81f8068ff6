/*
 * Fetches the template whose id is state through the view model's API routes, then posts a success
 * to templateResult or passes the caught exception to handleError.
 */
package app.templates.ui

import app.auth.response.Failure
import app.auth.response.Success

/**
 * Loads a single template by id and publishes it on [TemplateViewModel.templateResult].
 */
class FetchTemplateLambda(
    private val viewModel: TemplateViewModel,
    private val state: Int,
) {
    suspend operator fun invoke() {
        viewModel.run {
            val result = try {
                Success(apiRoutes.getTemplate(state))
            } catch (e: Exception) {
                Failure(e)
            }
            when (result) {
                is Success -> templateResult.setValue(result.response)
                is Failure -> handleError(result)
            }
            // Loading is cleared on both paths, because failures are caught above instead of being
            // thrown.
            loadingState.value = false
        }
    }
}
