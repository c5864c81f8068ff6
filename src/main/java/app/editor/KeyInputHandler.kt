/*
 * Holds the state that a text field's key handling works from: the current value, whether it may
 * be edited, the offset mapping, a key-to-command mapping, dead-key and caret memory, and an
 * optional undo history. Edit commands run through one EditProcessor against the current value.
 * The result is kept as the new value and reported through onValueChange.
 */
package app.editor

import android.view.KeyEvent
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.jvm.internal.Ref
import selection.PreparedSelection

/** Holds an accent typed with a dead key until the next character combines with it. */
class DeadKeyCombiner {
    /**
     * Null means no dead key is waiting to combine.
     */
    var pendingDeadChar: Int? = null
}

/** The caret's remembered horizontal position for vertical moves; reset when text is typed. */
class CaretState {
    var cachedX: Float? = null
}

/** Gives the text field's current layout, or null before the first layout. */
fun interface LayoutResultSource {
    fun layoutResult(): TextLayoutResult?
}

/** A key command; [editsText] commands run only on editable fields. */
interface KeyCommand {
    val editsText: Boolean

    /** Applies the command to [selection]; clearing [handled] lets the key event fall through. */
    fun applyTo(selection: PreparedSelection, handled: Ref.BooleanRef)
}

/** Maps a key event to its command, or null when the key has none. */
fun interface KeyCommandMapping {
    fun map(event: KeyEvent): KeyCommand?
}

/** Undo history; [forceSnapshot] makes the next change start a new undo entry. */
class HistoryTracker {
    var forceSnapshot: Boolean = false
}

/** Key input of a text field: typed characters are committed, other keys run their command. */
class KeyInputHandler(
    val textState: LayoutResultSource,
    var value: TextFieldValue,
    val editable: Boolean,
    val offsetMapping: OffsetMapping,
    val keyMapping: KeyCommandMapping,
    val onValueChange: (TextFieldValue) -> Unit,
    val historyTracker: HistoryTracker? = null,
) {
    val deadKeyCombiner = DeadKeyCombiner()
    val selectionState = CaretState()
    /**
     * One processor is reused for every batch of commands; applyCommands resets it before each
     * use, so no earlier buffer carries over.
     */
    private val processor = EditProcessor()

    /** Applies [commands] to the current value and reports the result. */
    fun applyCommands(commands: List<EditCommand>) {
        // Resetting to value first makes the commands apply to the latest value, including one set
        // from outside. The null means no input session is told of the reset.
        processor.reset(value, null)
        val newValue = processor.apply(commands)
        // value is updated before the callback runs, so code run by onValueChange already reads
        // the new value.
        value = newValue
        onValueChange(newValue)
    }
}
