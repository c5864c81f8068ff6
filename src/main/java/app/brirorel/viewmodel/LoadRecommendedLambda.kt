/*
 * Fetches the recommended items through the view model's apiRoutes and stores them in itemsFlow,
 * with no error handling here.
 */
package app.brirorel.viewmodel

import kotlin.coroutines.Continuation

class LoadRecommendedLambda(
    val viewModel: TemplateViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val apiRoutes = viewModel.apiRoutes
        viewModel.itemsFlow.value = apiRoutes.recommended()
        return Unit
    }
}
