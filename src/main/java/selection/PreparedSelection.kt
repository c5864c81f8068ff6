/*
 * Copies a field value's text and selection into mutable properties, so edits change only the
 * copy. originalValue stays exactly as it was passed.
 */
package selection

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import app.editor.CaretState

/**
 * A working copy of a text field's [text] and [selection] that key commands edit; the caller
 * compares it with [originalValue] afterwards to see whether anything changed.
 */
class PreparedSelection(
    val originalValue: TextFieldValue,
    val offsetMapping: OffsetMapping,
    val layoutResult: TextLayoutResult?,
    val state: CaretState,
) {
    /**
     * Starts equal to originalValue's text. Writes here never reach originalValue, and the
     * comparison made afterwards relies on that.
     */
    var text: String = originalValue.text
    var selection: TextRange = originalValue.selection
}
