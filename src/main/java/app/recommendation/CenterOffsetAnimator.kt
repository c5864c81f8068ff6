/*
 * Animates a lazy list so the item at the given index lands near the vertical centre of the
 * viewport.
 */
package app.recommendation

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class CenterOffsetAnimator(private val state : LazyListState, private val index : Int) : suspend (CoroutineScope) -> Unit {
  // Scrolls to the item at index, shifted by half the viewport height less half the first visible item's size
  override suspend fun invoke(p1: CoroutineScope) {
    val viewportHeight = state.layoutInfo.viewportSize.height
    // With no visible items, the offset stays 0 and the item is aligned to the top.
    val firstItem = state.layoutInfo.visibleItemsInfo.firstOrNull()
    // Example: with a 1000px viewport and a 200px first item, the result is 500 - 100 = 400,
    // negated to -400. This places the target 400px lower, centred only if it has the first item's
    // size.
    val offset = (if (firstItem != null) viewportHeight / 2 - firstItem.size / 2 else 0f).toInt() * -1
    state.animateScrollToItem(index, offset)
  }
}
