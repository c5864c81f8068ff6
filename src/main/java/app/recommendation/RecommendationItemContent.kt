/*
 * Renders the card at one index of a lazy list. It sets the card's selection from selectedIndex
 * and reuses one ItemClickAction per index while the scope, list state and callback stay
 * unchanged.
 */
package app.recommendation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.prividex.brirorel.api.model.Recommendation
import kotlinx.coroutines.CoroutineScope

class RecommendationItemContent(
    private val recommendations: List<Recommendation>,
    private val selectedIndex: Int,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val onItemClicked: (Int) -> Unit
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        val recommendation = recommendations[index]
        val isSelected = selectedIndex == index
        // remember is keyed on all four inputs, so a change in any of them builds a new action;
        // otherwise recomposition reuses the existing one.
        val onClick = remember(scope, listState, index, onItemClicked) {
            ItemClickAction(scope, onItemClicked, index, listState)
        }
        RecommendationCard(recommendation, isSelected, onClick)
    }
}
