/*
 * Holds the click hooks of text-field end icons. Each class keeps a callback from its constructor
 * and runs it when its method is called. The default is an empty callback, so a caller may leave
 * it out. The two open classes also carry the mutable editText their icon works on, and subclasses
 * may override the hook.
 */
package input

import android.widget.EditText

/** Clear-text end icon of a text field: the click empties [editText], then [onCleared] reports it. */
open class ClearableEditText(
    @JvmField var editText: EditText?,
    private val clearedCallback: () -> Unit = {},
) {
    open fun onCleared() {
        clearedCallback()
    }
}

/** A click target that forwards the click to [callback]. */
class CallbackHolder(private val callback: () -> Unit) {
    fun handleClick() {
        callback()
    }
}

/**
 * Password-toggle end icon of a text field: the click switches [editText] between hidden and
 * shown text, then [updateVisibility] refreshes the icon's checked state.
 */
open class PasswordInput(
    @JvmField var editText: EditText?,
    private val visibilityCallback: () -> Unit = {},
) {
    open fun updateVisibility() {
        visibilityCallback()
    }
}
