/*
 * Models a text field's selection: a packed range, a mode, and a computation that returns the
 * stored range unchanged, ignoring the position, offsets, handle flags and adjustment it is given.
 */
package app.selection

import app.layout.LayoutPosition
import app.textinput.SelectionMode

/*
 * Stand-ins for Compose's text selection internals (TextFieldSelectionManager and
 * SelectionAdjustment), named only by MultiAdapter's selection kind.
 */

/** Stand-in for Compose's SelectionAdjustment (how a dragged range snaps: none, word, ...). */
interface SelectionAdjustment

/** Stand-in for TextFieldSelectionManager: the current selection range and mode. */
class TextSelectionManager {
    /** The selection as a packed TextRange: start in the high 32 bits, end in the low 32 bits. */
    @JvmField
    var selection: Long = 0L

    /**
     * Null until setSelectionMode is called for the first time.
     */
    @JvmField
    var selectionMode: SelectionMode? = null

    /**
     * Replaces any earlier mode; the selection range is not changed.
     */
    fun setSelectionMode(mode: SelectionMode) {
        selectionMode = mode
    }

    /**
     * Example: start 3 and end 7 are held as (3 shl 32) or 7, which is 12884901895, and
     * computeSelection returns that same value.
     */
    companion object {
        /** Stand-in for updateSelection: the range stays as it is and is returned packed. */
        @JvmStatic
        fun computeSelection(
            manager: TextSelectionManager,
            position: LayoutPosition,
            startOffset: Long,
            isStartHandle: Boolean,
            isStartOfSelection: Boolean,
            adjustment: SelectionAdjustment,
            isTouchBasedSelection: Boolean,
        ): Long = manager.selection
    }
}
