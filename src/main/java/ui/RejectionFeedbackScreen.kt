/*
 * Draws one page of a multi-image rejection flow from a RejectionState and never changes that
 * state itself; every action becomes a RejectionIntent sent to onIntent. The public entry takes a
 * Composer and change flags. It runs the actual layout, a @Composable function, through
 * emitComposable.
 */
package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.gallery.emitComposable
import app.recommendation.AsyncImage
import app.rejection2.BackIntent
import app.rejection2.ReasonChipLambda
import app.rejection2.RejectionIntent
import app.rejection2.RejectionState
import app.rejection2.StoreOrderContinuation
import app.rejection2.SubmitIntent
import app.ui.FlatButton
import app.ui.TextButton
import com.prividex.brirorel.R

/**
 * The rejection feedback screen, called the way compiled code calls a composable (with the
 * [composer] and its change flags): the image of the current page, the reasons to tick for it
 * (chips, ReasonChipLambda) and back / continue (submit on the last page) buttons, each sending
 * its intent to [onIntent].
 */
fun RejectionFeedbackScreen(
    state: RejectionState,
    onIntent: (RejectionIntent) -> Unit,
    composer: Composer,
    changed: Int,
) {
    // The lambda captures state and onIntent and runs with this composer.
    emitComposable(composer) { RejectionFeedbackContent(state, onIntent) }
}

@Composable
private fun RejectionFeedbackContent(state: RejectionState, onIntent: (RejectionIntent) -> Unit) {
    // Fills the screen, with 16dp of padding and 16dp gaps between the image, counter, list and
    // buttons.
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // Shows the current page's image URL in a full-width 240dp box, cropped to fill it, with
        // no content description.
        AsyncImage(
            model = state.currentPage.image.url,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().height(240.dp),
            contentScale = ContentScale.Crop
        )
        // "2/3": the image's place among the images being rejected.
        Text("${state.pageIndex + 1}/${state.pages.size}")
        // weight(1f) gives the reason list whatever height is left after the image, counter and
        // buttons, and the list scrolls within that height.
        LazyColumn(Modifier.weight(1f)) {
            // There is one item per reject reason, and each chip gets the whole reason list, the
            // state, the callback and its own index.
            items(state.rejectReasons.size) { index ->
                ReasonChipLambda(state.rejectReasons, state, onIntent).invoke(this, index, currentComposer, 0)
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // Back and continue share the row equally by weight, and back sends BackIntent on
            // every page.
            FlatButton(Modifier.weight(1f), stringResource(R.string.rejection_back)) { onIntent(BackIntent) }
            // A reason must be ticked for the image before going on.
            TextButton(
                Modifier.weight(1f),
                stringResource(if (state.isLastPage) R.string.send else R.string.continue_),
                enabled = state.hasSelection
            ) { onIntent(if (state.isLastPage) SubmitIntent else StoreOrderContinuation) }
        }
    }
}
