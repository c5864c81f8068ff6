package app.templates.ui

import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine that loads the template being edited ([templateId]) into
 * [TemplateViewModel.templateResult] (runs [FetchTemplateLambda]).
 */
@Suppress("FunctionName")
fun StoreOrderContinuation(viewModel: TemplateViewModel, templateId: Int): suspend CoroutineScope.() -> Unit =
    { FetchTemplateLambda(viewModel, templateId).invoke() }
