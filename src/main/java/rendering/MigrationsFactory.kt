/*
 * Builds a fragment's ComposeView that collects the view model's state, forwards its one-off
 * events and draws the screen content. It also shows an error dialog; dismissing the dialog sets
 * the error in the state flow to null, which removes the dialog on the next recomposition.
 */
package rendering

import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.fragment.app.Fragment
import app.compose.createComposeView
import app.state.StateViewModel
import dialogs.ErrorDialogs
import kotlinx.coroutines.flow.update

/** Renders a state view model's screen into a fragment view. */
object MigrationsFactory {
    /**
     * A ComposeView that draws [content] with the view model's current data and its `onEvent` as
     * the intent handler, shows the state's error in the error dialog (dismissing it clears the
     * error), and hands each one-off event of the view model to [onEvent].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun renderToView(
        fragment: Fragment,
        viewModel: StateViewModel,
        onEvent: (Any) -> Any?,
        content: Function4<*, *, Composer, Int, Unit>
    ): View = fragment.createComposeView {
        // Each new state value recomposes this block, so the content always draws the latest
        // state.
        val screenState by viewModel.state.collectAsState()
        // Keyed on the view model, so collecting starts once and restarts only if a different view
        // model is passed. It stops when the view leaves composition.
        LaunchedEffect(viewModel) {
            // Null events are skipped.
            viewModel.events.collect { event ->
                if (event != null) onEvent(event)
            }
        }
        // content receives the screen state, this intent lambda, the composer, and 0 as its
        // changed flags.
        val intents: (Any) -> Unit = { viewModel.onEvent(it) }
        (content as Function4<Any?, Any?, Composer, Int, Unit>).invoke(
            screenState.state, intents, currentComposer, 0
        )
        // key(error) gives each distinct error its own dialog state, so a new error does not reuse
        // state left by the previous one.
        screenState.error?.let { error ->
            key(error) { ErrorDialogs.ErrorDialog(error, { viewModel.stateFlow.update { it.copy(error = null) } }, currentComposer, 0) }
        }
    }
}
