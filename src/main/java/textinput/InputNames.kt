/*
 * These types support queued text input: an InputHolder pairs an ImeService with a growable
 * command queue and a slot for a pending runnable.
 */
package textinput

import android.view.View
import android.view.inputmethod.InputMethodManager
import ime.ImeHolder

/** Text input requests queued for the input method. */
enum class InputCommand { StartInput, StopInput, ShowKeyboard, HideKeyboard }

/** Queued commands, read through the backing array ([content]) and [size]. */
class CommandQueue {
    /**
     * It starts with 16 slots, and every slot at index size or above holds null.
     */
    @JvmField
    var content: Array<Any?> = arrayOfNulls(16)

    @JvmField
    var size: Int = 0

    fun add(command: InputCommand) {
        // The array doubles when it is full, so the 17th add grows it from 16 slots to 32.
        if (size == content.size) content = content.copyOf(size * 2)
        content[size++] = command
    }

    fun clear() {
        // This nulls only the used slots so that old commands are not kept, and the array keeps
        // its capacity.
        content.fill(null, 0, size)
        size = 0
    }
}

/** The input method service of a text field: [R] its InputMethodManager, [e] the view, [S] the keyboard. */
class ImeService(@JvmField val R: Lazy<InputMethodManager>, @JvmField val e: View, @JvmField val S: ImeHolder)

/** Text input state: queued [commands] applied by a posted runnable to [imeService]. */
class InputHolder(@JvmField val imeService: ImeService) {
    @JvmField
    var pendingRunnable: Runnable? = null

    @JvmField
    val commands = CommandQueue()
}
