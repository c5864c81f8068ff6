/*
 * Builds a fragment's view as a ComposeView on the fragment's context, whose composition is
 * disposed when the view tree's lifecycle is destroyed; requireContext makes it throw if the
 * fragment is not attached yet.
 */
package app.compose

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

/**
 * The fragment's view as a ComposeView showing [content]; the composition is disposed with the
 * fragment's view lifecycle.
 */
fun Fragment.createComposeView(content: @Composable () -> Unit): View =
    ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent(content)
    }
