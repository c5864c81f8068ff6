/*
 * Lists the text-field key commands, each marked with whether it edits text. It also holds the
 * Compose Key constants built from Android key codes, and the contract that maps a platform key
 * event to a command.
 */
package textinput

import android.view.KeyEvent
import androidx.compose.ui.input.key.Key

/** What a key press does in a text field; [editsText] when it changes the text. */
enum class KeyCommand(val editsText: Boolean) {
    /**
     * These are caret movements: editsText is false for all of them, so none of them changes the
     * text.
     */
    LEFT_CHAR(false),
    RIGHT_CHAR(false),
    RIGHT_WORD(false),
    LEFT_WORD(false),
    NEXT_PARAGRAPH(false),
    PREV_PARAGRAPH(false),
    LINE_START(false),
    LINE_END(false),
    LINE_LEFT(false),
    LINE_RIGHT(false),
    UP(false),
    DOWN(false),
    PAGE_UP(false),
    PAGE_DOWN(false),
    HOME(false),
    END(false),
    /**
     * COPY is marked false, while PASTE and CUT, which change the text, are marked true.
     */
    COPY(false),
    PASTE(true),
    CUT(true),
    /**
     * Every delete command is marked true, whether it removes a character, a word or everything up
     * to a line boundary.
     */
    DELETE_PREV_CHAR(true),
    DELETE_NEXT_CHAR(true),
    DELETE_PREV_WORD(true),
    DELETE_NEXT_WORD(true),
    DELETE_FROM_LINE_START(true),
    DELETE_TO_LINE_END(true),
    /**
     * All the selection commands are marked false, including DESELECT.
     */
    SELECT_ALL(false),
    SELECT_LEFT_CHAR(false),
    SELECT_RIGHT_CHAR(false),
    SELECT_UP(false),
    SELECT_DOWN(false),
    SELECT_PAGE_UP(false),
    SELECT_PAGE_DOWN(false),
    SELECT_HOME(false),
    SELECT_END(false),
    SELECT_LEFT_WORD(false),
    SELECT_RIGHT_WORD(false),
    SELECT_NEXT_PARAGRAPH(false),
    SELECT_PREV_PARAGRAPH(false),
    SELECT_LINE_START(false),
    SELECT_LINE_END(false),
    SELECT_LINE_LEFT(false),
    SELECT_LINE_RIGHT(false),
    DESELECT(false),
    /**
     * NEW_LINE, TAB, UNDO, REDO and CHARACTER_PALETTE are all marked as editing text.
     */
    NEW_LINE(true),
    TAB(true),
    UNDO(true),
    REDO(true),
    CHARACTER_PALETTE(true),
}

/** The keys the text field maps to commands (Android key codes). */
object MappedKeys {
    /**
     * A Key wraps an Android key code, so keyA compares equal to the Key of any event that carries
     * KEYCODE_A.
     */
    val keyA: Key = Key(KeyEvent.KEYCODE_A)
    val keyC: Key = Key(KeyEvent.KEYCODE_C)
    val keyH: Key = Key(KeyEvent.KEYCODE_H)
    val keyV: Key = Key(KeyEvent.KEYCODE_V)
    val keyY: Key = Key(KeyEvent.KEYCODE_Y)
    val keyX: Key = Key(KeyEvent.KEYCODE_X)
    val keyZ: Key = Key(KeyEvent.KEYCODE_Z)
    val backslash: Key = Key(KeyEvent.KEYCODE_BACKSLASH)
    val directionLeft: Key = Key(KeyEvent.KEYCODE_DPAD_LEFT)
    val directionRight: Key = Key(KeyEvent.KEYCODE_DPAD_RIGHT)
    val directionUp: Key = Key(KeyEvent.KEYCODE_DPAD_UP)
    val directionDown: Key = Key(KeyEvent.KEYCODE_DPAD_DOWN)
    val pageUp: Key = Key(KeyEvent.KEYCODE_PAGE_UP)
    val pageDown: Key = Key(KeyEvent.KEYCODE_PAGE_DOWN)
    val moveHome: Key = Key(KeyEvent.KEYCODE_MOVE_HOME)
    val moveEnd: Key = Key(KeyEvent.KEYCODE_MOVE_END)
    val insert: Key = Key(KeyEvent.KEYCODE_INSERT)
    val enter: Key = Key(KeyEvent.KEYCODE_ENTER)
    /**
     * Android calls Backspace KEYCODE_DEL and forward Delete KEYCODE_FORWARD_DEL.
     */
    val backspace: Key = Key(KeyEvent.KEYCODE_DEL)
    val delete: Key = Key(KeyEvent.KEYCODE_FORWARD_DEL)
    val paste: Key = Key(KeyEvent.KEYCODE_PASTE)
    val cut: Key = Key(KeyEvent.KEYCODE_CUT)
    val copy: Key = Key(KeyEvent.KEYCODE_COPY)
    val tab: Key = Key(KeyEvent.KEYCODE_TAB)
}

/** Stand-in for Compose's internal KeyMapping: the command a key event maps to, or null. */
interface KeyCommandMapping {
    /**
     * This takes the platform android.view.KeyEvent, unlike ShortcutModifierCheck, which takes the
     * Compose KeyEvent.
     */
    fun resolveKeyCommand(event: KeyEvent): KeyCommand?
}

/** Whether a key event holds the platform's shortcut modifier (Ctrl on Android). */
typealias ShortcutModifierCheck = (androidx.compose.ui.input.key.KeyEvent) -> Boolean
