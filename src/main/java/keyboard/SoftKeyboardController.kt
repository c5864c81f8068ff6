/*
 * Shows or hides the soft keyboard for one view through the system InputMethodManager.
 */
package keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Shows and hides the soft keyboard for [view]'s window. */
class SoftKeyboardController(private val view: View) {
    fun show() {
        // Focus comes first, since the input method is shown for the focused view.
        view.requestFocus()
        imm()?.showSoftInput(view, 0)
    }

    fun hide() {
        imm()?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * A null result makes show and hide skip the keyboard call.
     */
    private fun imm() = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
}
