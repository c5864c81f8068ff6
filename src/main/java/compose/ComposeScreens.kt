/*
 * Builds fragment views from composables. composeContent wraps plain content in a ComposeView.
 * composeScreen hands rendering.MigrationsFactory.renderToView the view model, the effect callback
 * and a content lambda that installs the back handler and then draws the state.
 */
package compose

import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.fragment.app.Fragment
import app.compose.createComposeView
import app.gallery.emitComposable
import app.rejection2.ReasonStateContent
import app.rejection2.RejectionIntent
import app.rejection2.RejectionState
import app.rejection2.RejectionViewModel
import rendering.MigrationsFactory

/** The fragment's view showing the composable [content]. */
fun Fragment.composeContent(content: @Composable () -> Unit): View = createComposeView(content)

/**
 * The rejection feedback screen of [viewModel], rendered as the state screens are: its state drawn
 * by ReasonStateContent with the intents sent back to the view model, a server error in the error
 * dialog, system back calling [onBack], and each one-off effect the view model emits passed to
 * [onEffect].
 */
@Suppress("UNCHECKED_CAST")
fun Fragment.composeScreen(
    viewModel: RejectionViewModel,
    onBack: () -> Unit,
    onEffect: (Any) -> Any?,
): View = MigrationsFactory.renderToView(this, viewModel, onEffect) { state: Any?, onIntent: Any?, composer: Composer, changed: Int ->
    emitComposable(composer) { BackHandler(onBack = onBack) }
    // The state and the intent callback arrive untyped and are cast to RejectionState and a
    // RejectionIntent handler before ReasonStateContent draws them.
    ReasonStateContent(state as RejectionState, onIntent as (RejectionIntent) -> Unit, composer, changed)
}
