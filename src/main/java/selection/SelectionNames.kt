/*
 * Provides the value types of a text selection and the helpers that place its handles. These are a
 * reader for line, word and direction queries on a layout, a per-selectable info that builds
 * anchors from offsets, and lambdas that compute a line or an adjusted anchor on demand.
 * AdjustedOffset takes the source line as a Lazy, so that line lookup runs only when its value is
 * first read.
 */
package selection

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection

/** A selection handle's anchor: text direction, offset and selectable id (Selection.AnchorInfo). */
data class SelectionOffset(
    @JvmField val direction: ResolvedTextDirection,
    @JvmField val offset: Int,
    @JvmField val selectableId: Long
)

/** A selection: start and end anchors and whether the handles are crossed (Selection). */
data class SelectionHandles(
    @JvmField val start: SelectionOffset,
    @JvmField val end: SelectionOffset,
    @JvmField val handlesCrossed: Boolean
)

/** Whether a selection's start lies after its end. */
enum class CrossedState { CROSSED, NOT_CROSSED, COLLAPSED }

/** Text layout reads of a selectable, with word boundaries packed as (start shl 32) or end. */
class LayoutResultReader(@JvmField val result: TextLayoutResult) {
    fun getLineForOffset(offset: Int): Int = result.getLineForOffset(offset)

    fun getWordBoundary(offset: Int): Long {
        val range = result.getWordBoundary(offset)
        // Packs the word's start in the high 32 bits and its end in the low 32 bits. A word from 4
        // to 9 gives (4 shl 32) or 9, and the mask keeps end within the low half.
        return (range.start.toLong() shl 32) or (range.end.toLong() and 0xFFFFFFFFL)
    }

    /**
     * Uses the bidi run direction at offset rather than the paragraph's, so anchors inside
     * mixed-direction text follow their run.
     */
    fun getDirection(offset: Int): ResolvedTextDirection = result.getBidiRunDirection(offset)
}

/** One selectable's layout and its raw handle offsets during a selection drag. */
class SelectionLayoutInfo(
    @JvmField val selectableId: Long,
    textLayoutResult: TextLayoutResult,
    @JvmField val startOffset: Int,
    @JvmField val endOffset: Int,
    @JvmField val previousOffset: Int
) {
    /**
     * Built once per info, so every anchor and boundary lookup shares one reader.
     */
    @JvmField
    val layoutResult = LayoutResultReader(textLayoutResult)

    /** The anchor at [offset] in this selectable. */
    fun anchorForOffset(offset: Int): SelectionOffset =
        SelectionOffset(layoutResult.getDirection(offset), offset, selectableId)
}

/** Measures handle boundaries: the word around [offset], packed as (start shl 32) or end. */
open class TextMeasurerWrapper {
    /**
     * Open so that a subclass can return other boundaries, as long as it uses the same packing.
     */
    open fun getBoundary(anchor: SelectionLayoutInfo, offset: Int): Long = anchor.layoutResult.getWordBoundary(offset)
}

/** The line of [offset] in [anchor]'s layout. */
class LineOfOffset(private val anchor: SelectionLayoutInfo, private val offset: Int) : () -> Int {
    /**
     * The line is looked up again on every invoke, with nothing cached here.
     */
    override fun invoke(): Int = anchor.layoutResult.getLineForOffset(offset)
}

/**
 * The opposite handle's preferred anchor: [oppositeIdx] when it lies on the source handle's line,
 * otherwise the source offset snapped to its word boundary.
 */
class AdjustedOffset(
    private val anchor: SelectionLayoutInfo,
    private val sourceIdx: Int,
    private val oppositeIdx: Int,
    private val state: selectionlayout.SelectionState,
    private val sourceLine: Lazy<Int>
) : () -> SelectionOffset {
    override fun invoke(): SelectionOffset {
        // When the opposite offset lies on the source's line, it is used as it is, with no
        // snapping.
        if (anchor.layoutResult.getLineForOffset(oppositeIdx) == sourceLine.value) {
            return anchor.anchorForOffset(oppositeIdx)
        }
        val boundary = anchor.layoutResult.getWordBoundary(sourceIdx)
        // A start handle takes the word's start from the high 32 bits, and an end handle takes its
        // end from the low 32 bits. A boundary of (4 shl 32) or 9 gives 4 for a start handle and 9
        // for an end handle.
        val snapped = if (state.isStartHandle) (boundary shr 32).toInt() else (boundary and 0xFFFFFFFFL).toInt()
        return anchor.anchorForOffset(snapped)
    }
}
