package input

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/** A text field's text with its selection. */
typealias TextValue = TextFieldValue

/** Inserts text at the cursor (or over the selection). */
typealias CommitText = androidx.compose.ui.text.input.CommitTextCommand

/** TextFieldValue.copy(text, selection) as compiled callers call it (mask 4 keeps the composition default). */
fun TextFieldValue.Companion.copy(value: TextFieldValue, text: String, selection: TextRange, mask: Int): TextFieldValue =
    value.copy(text = text, selection = selection)
