/*
 * Compares Compose keys and reads the Compose key of an Android KeyEvent; same and sameKey are
 * both plain equality.
 */
package key

import android.view.KeyEvent
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key

/** Key comparisons. */
object KeyCodes {
    fun same(a: Key, b: Key): Boolean = a == b

    fun sameKey(a: Key, b: Key): Boolean = a == b
}

/** The Compose key of an Android key event. */
object KeyEvents {
    /**
     * Wraps the Android event in Compose's KeyEvent, then reads its key.
     */
    fun keyOf(event: KeyEvent): Key = androidx.compose.ui.input.key.KeyEvent(event).key
}

/** Compose's key event, wrapping an Android KeyEvent. */
typealias ComposeKeyEvent = androidx.compose.ui.input.key.KeyEvent
