/*
 * Holds two ready-made composable lambdas: one shows a single icon from a fixed resource id with
 * no content description, the other fills all available space and centers an indeterminate
 * progress indicator.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

internal object PlaceholderContent {
    val iconContent: @Composable () -> Unit = {
        Icon(painterResource(2131165395), contentDescription = null)
    }

    val fillContent: @Composable () -> Unit = {
        Box(Modifier.fillMaxSize()) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}
