/*
 * Draws a horizontal, scrollable strip of recommendation cards with a confirm button beneath it.
 * Each card stacks two remote images under a fitted drawable and shows selection with a colored
 * border and a fading check icon. RecommendationRow keeps the list's scroll state and a coroutine
 * scope, passes them with the selection to the list builder, and reports clicks as positions in
 * the recommendations list.
 */
package app.recommendation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import com.prividex.brirorel.api.model.Recommendation
import components.Button
import theme.BrushColors

/**
 * Must run inside a Column, where weight(1f) splits the height evenly between images, so the two
 * calls in a card get half each. Placeholder and error share one color, so a failed load looks
 * like one still loading.
 */
@Composable
fun ColumnScope.RemoteImage(url: String) {
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f),
        placeholder = ColorPainter(BrushColors.imagePlaceholder),
        error = ColorPainter(BrushColors.imagePlaceholder),
        contentScale = ContentScale.Crop
    )
}

@Composable
fun RecommendationCard(
    recommendation: Recommendation,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    val borderColor = if (isSelected) BrushColors.selectionBorder else Color.Transparent
    // Height follows width at 1.4:1; for example, 280dp wide gives 200dp tall, so each image gets
    // 100dp. Box children stack in order, so the drawable and check icon draw over the images.
    Box(
        modifier = Modifier
            .padding(4.dp)
            .fillMaxWidth()
            .aspectRatio(1.4f)
            .border(4.dp, borderColor)
            .clickable(onClick = onClick)
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            RemoteImage(recommendation.background.url)
            RemoteImage(recommendation.floor.url)
        }
        Image(
            painter = painterResource(id = 2131165412),
            contentDescription = null,
            modifier = Modifier
                .padding(30.dp)
                .fillMaxSize(),
            contentScale = ContentScale.Fit
        )
        // Fades the check icon in or out at the top-end corner when isSelected changes, rather
        // than toggling it at once.
        AnimatedVisibility(
            visible = isSelected,
            modifier = Modifier.align(Alignment.TopEnd),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Icon(imageVector = Icons.Filled.CheckCircle, contentDescription = null)
        }
    }
}

@Composable
fun RecommendationRow(
    recommendations: List<Recommendation>,
    selectedIndex: Int,
    onItemClicked: (Int) -> Unit,
    onNextClicked: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp)
    ) {
        // Remembered so the scroll position and scope survive recomposition; both reach each
        // item's click action, which scrolls the clicked card into view.
        val listState = rememberLazyListState()
        val scope = rememberCoroutineScope()

        // weight(1f) gives the row all height left above the button. The click lambda maps its
        // argument back to a position with indexOf, which yields the first equal entry, or -1 if
        // none matches.
        LazyRow(
            modifier = Modifier
                .padding(bottom = 24.dp)
                .fillMaxWidth()
                .weight(1f),
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            // One item per recommendation, keyed by its name, each seeing the current
            // selectedIndex; an empty list shows no cards.
            content = RecommendationListBuilder(recommendations, selectedIndex, scope, listState) { onItemClicked(recommendations.indexOf(it)) }
        )

        // Enabled only once a card is selected; a selectedIndex of -1 disables it.
        Button(
            modifier = Modifier
                .padding(bottom = 32.dp)
                .fillMaxWidth(),
            text = stringResource(id = 2131951885),
            enabled = selectedIndex >= 0,
            onClick = onNextClicked
        )
    }
}
