package app.brirorel.viewmodel

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class LoadRecommendedLambda(
    val viewModel: TemplateViewModel,
    completion: Continuation<Any?>
) : SuspendLambda(1, completion), (Any?) -> Any? {
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failure passed into the resume before any request is made.
        result.getOrThrow()
        val apiRoutes = viewModel.apiRoutes
        // The whole recommended list replaces the flow value; an exception from the call
        // propagates to the caller.
        viewModel.itemsFlow.value = apiRoutes.recommended()
        return Unit
    }

    override fun create(completion: Continuation<*>): Continuation<Unit> =
        LoadRecommendedLambda(viewModel, completion as Continuation<Any?>)

    /**
     * Each invocation builds a fresh instance so that concurrent runs never share state.
     */
    override fun invoke(p1: Any?): Any? =
        (create(p1 as Continuation<*>) as LoadRecommendedLambda).invokeSuspend(Result.success(Unit))
}
