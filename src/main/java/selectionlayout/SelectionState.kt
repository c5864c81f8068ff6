/*
 * Tracks which handle of a dragged selection moves and works out from the two offsets whether the
 * selection is crossed.
 */
package selectionlayout

import selection.CrossedState
import selection.SelectionLayoutInfo

/** A selection being dragged: its layout info, which handle moves, and its cross status. */
class SelectionState(
    @JvmField val layoutInfo: SelectionLayoutInfo,
    @JvmField val isStartHandle: Boolean
) {
    /**
     * For example, start 5 and end 2 give CROSSED, and equal offsets give COLLAPSED.
     */
    fun getCrossStatus(): CrossedState = when {
        layoutInfo.startOffset < layoutInfo.endOffset -> CrossedState.NOT_CROSSED
        layoutInfo.startOffset > layoutInfo.endOffset -> CrossedState.CROSSED
        else -> CrossedState.COLLAPSED
    }
}
