package compose

import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import app.compose.createComposeView
import app.rejection2.ReasonStateContent
import app.rejection2.RejectionState
import app.rejection2.RejectionViewModel

/** The fragment's view showing the composable [content]. */
fun Fragment.composeContent(content: @Composable () -> Unit): View = createComposeView(content)

/**
 * The rejection feedback screen of [viewModel]: its state drawn by ReasonStateContent with the
 * intents sent back to the view model, system back calling [onBack], and each one-off effect the
 * view model emits passed to [onEffect].
 */
fun Fragment.composeScreen(
    viewModel: RejectionViewModel,
    onBack: () -> Unit,
    onEffect: (Any?) -> Unit,
): View = createComposeView {
    val screen by viewModel.state.collectAsState()
    val effect by viewModel.events.collectAsState()
    LaunchedEffect(effect) {
        if (effect != null) onEffect(effect)
    }
    BackHandler(onBack = onBack)
    ReasonStateContent(screen.state as RejectionState, { intent -> viewModel.onEvent(intent) }, currentComposer, 0)
}
