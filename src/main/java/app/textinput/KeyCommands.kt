/*
 * Gives the app short names for the text input key types and for the keys that the modifier
 * mappings read. Each property reads through to MappedKeys on every access. SelectionMode tells a
 * collapsed cursor apart from a range selection.
 */
package app.textinput

import androidx.compose.ui.input.key.Key
import textinput.MappedKeys

/**
 * Same type as textinput.KeyCommand, under this package.
 */
typealias KeyCommand = textinput.KeyCommand

/** The keys of the modifier mappings (Ctrl, Shift, Alt combinations). */
object MappedKeyCodes {
    val left: Key get() = MappedKeys.directionLeft
    val right: Key get() = MappedKeys.directionRight
    val up: Key get() = MappedKeys.directionUp
    val down: Key get() = MappedKeys.directionDown
    /** Ctrl+H deletes the previous character. */
    val deleteChar: Key get() = MappedKeys.keyH
    val forwardDelete: Key get() = MappedKeys.delete
    val backspace: Key get() = MappedKeys.backspace
    /** Ctrl+Backslash clears the selection. */
    val deselect: Key get() = MappedKeys.backslash
    val lineStart: Key get() = MappedKeys.moveHome
    val lineEnd: Key get() = MappedKeys.moveEnd
}

/** Cursor (collapsed range) or selection mode of a text field (Compose HandleState). */
enum class SelectionMode { Cursor, Selection }

/** Maps a key event to its text-field command (Compose's KeyMapping). */
typealias KeyCommandMapper = textinput.KeyCommandMapping
