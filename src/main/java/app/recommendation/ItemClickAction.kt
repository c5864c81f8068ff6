package app.recommendation

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Scrolls the list to the clicked item and reports the click.
class ItemClickAction(
    private val scope: CoroutineScope,
    private val onClick: (Int) -> Unit,
    private val index: Int,
    private val listState: LazyListState
) : () -> Unit {
    override fun invoke() {
        val capturedIndex = index
        // The scroll is launched on the composition scope rather than awaited, so onClick runs
        // straight away without waiting for the animation.
        scope.launch { listState.animateScrollToItem(capturedIndex) }
        onClick(capturedIndex)
    }
}
