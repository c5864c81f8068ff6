/*
 * Wraps Android key events and maps their actions to numbers: 2 for down, 1 for up, and 0
 * otherwise.
 */
package keyinput

import android.view.KeyEvent

/** A key event as the key input handlers receive it. */
class KeyEventWrapper(@JvmField val event: KeyEvent)

/** Key event types (Compose KeyEventType numbering: 0 unknown, 1 key up, 2 key down). */
object FragmentResultHelper {
    @JvmStatic
    fun typeOf(event: KeyEvent): Int = when (event.action) {
        // Any action other than down and up, such as ACTION_MULTIPLE, gives 0.
        KeyEvent.ACTION_DOWN -> 2
        KeyEvent.ACTION_UP -> 1
        else -> 0
    }
}
