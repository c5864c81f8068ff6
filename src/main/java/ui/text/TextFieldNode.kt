/*
 * A text field node that exposes the annotated text it shows through a Compose State, which
 * observers can read and track.
 */
package ui.text

import androidx.compose.runtime.State
import androidx.compose.ui.text.AnnotatedString

/** What a text field shows: its text. */
class TextFieldContent(@JvmField val content: AnnotatedString)

/** A text field's node: the state holding what the field currently shows. */
interface TextFieldNode {
    val state: State<TextFieldContent>
}
