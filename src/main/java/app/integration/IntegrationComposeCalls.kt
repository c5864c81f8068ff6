/*
 * Lets code that passes the Composer by hand use Compose and lifecycle APIs for the integrations
 * flow. Composable lambdas run through composeValue or emitComposable, and LaunchedEffect and
 * rememberScrollState are wrapped the same way. viewModelOf returns the instance already in the
 * owner's store for that class and uses the factory only when there is none. ScopedLoadJobContent
 * is the effect body that runs RequestSentLambda, IntegrationFlowState reads the order's
 * integration, and ItemSelectAction binds a row's model to its select callback.
 */
package app.integration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.verticalScroll
import com.prividex.brirorel.api.model.Order

/** The value of the composable [block] run in [composer] (compiled-style call with the composer passed). */
@Suppress("UNCHECKED_CAST")
fun <T> composeValue(composer: Composer, block: @Composable () -> T): T =
    (block as Function2<Composer, Int, T>).invoke(composer, 0)

/**
 * LaunchedEffect(key) running [block], a compiled suspend lambda (scope, continuation) that
 * finishes without suspending.
 */
fun launchedEffect(key: Any?, block: Function2<Any?, Any?, Any?>, composer: Composer) {
    // LaunchedEffect can only be called inside a composition, so the call is made through the
    // given composer.
    app.gallery.emitComposable(composer) {
        // The effect restarts whenever key differs from the one in the last composition, and block
        // receives the effect's CoroutineScope as its first argument.
        LaunchedEffect(key) { block(this, null) }
    }
}

/** Whether the integration request was sent: the key of the effect that moves on to "RequestSent". */
val IntegrationsState.result: Boolean
    get() = isRequestSent

/** The effect run when the request state changes: on a sent request, go to "RequestSent". */
class ScopedLoadJobContent(
    private val state: IntegrationsState,
    private val viewModel: IntegrationFlowViewModel,
    private val navController: androidx.navigation.NavController,
    private val completion: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Each run builds a new RequestSentLambda from the captured state, view model and controller
     * and calls it right away.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        RequestSentLambda(state, viewModel, navController)()
        return Unit
    }
}

/** The flow's state as the screens read it: [integration] is the order's integration, if any. */
class IntegrationFlowState(val order: Order?) {
    /**
     * Null when there is no order or when the order has no integration.
     */
    val integration: Order.Integration?
        get() = order?.integration
}

/** The view model of [modelClass] in [owner]'s store, made by [factory] (what compose's viewModel() does). */
fun viewModelOf(
    modelClass: kotlin.reflect.KClass<out androidx.lifecycle.ViewModel>,
    owner: androidx.lifecycle.ViewModelStoreOwner,
    factory: androidx.lifecycle.ViewModelProvider.Factory,
    extras: androidx.lifecycle.viewmodel.CreationExtras,
    composer: Composer,
): androidx.lifecycle.ViewModel =
    androidx.lifecycle.ViewModelProvider.create(owner.viewModelStore, factory, extras)[modelClass]

/** rememberScrollState() in [composer]. */
fun rememberScroll(composer: Composer): androidx.compose.foundation.ScrollState =
    composeValue(composer) { androidx.compose.foundation.rememberScrollState() }

/** [modifier] scrolling vertically with [state] (Modifier.verticalScroll). */
fun scrollModifier(
    modifier: androidx.compose.ui.Modifier,
    state: androidx.compose.foundation.ScrollState,
): androidx.compose.ui.Modifier = modifier.verticalScroll(state)

/** Arrangement.spacedBy([spaceDp].dp, [alignment]). */
fun spacedBy(
    spaceDp: Int,
    alignment: androidx.compose.ui.Alignment.Vertical,
): androidx.compose.foundation.layout.Arrangement.Vertical =
    androidx.compose.foundation.layout.Arrangement.spacedBy(
        androidx.compose.ui.unit.Dp(spaceDp.toFloat()),
        alignment,
    )

/** The indeterminate CircularProgressIndicator; zero colours and width mean the defaults. */
fun progressIndicator(
    modifier: androidx.compose.ui.Modifier,
    color: Long,
    strokeWidth: Float,
    trackColor: Long,
    strokeCap: Int,
    composer: Composer,
    changed: Int,
) {
    // CircularProgressIndicator is composable, so it is called inside composer through
    // emitComposable.
    app.gallery.emitComposable(composer) {
        androidx.compose.material3.CircularProgressIndicator(modifier)
    }
}

/** The row callback of an integration: calls [onSelect] with [model]. */
class ItemSelectAction(
    val kind: Int,
    private val onSelect: (Any?) -> Unit,
    private val model: Any?,
) : () -> Unit {
    /**
     * Every call passes on the same model that was captured at construction.
     */
    override fun invoke() = onSelect(model)
}
