/*
 * Text watcher that hands the full text to an optional command after every edit.
 */
package app.databinding2

import android.text.Editable
import android.text.TextWatcher

/** Runs the view model's command after each text change (kind 0: the invite email check). */
class TextChangeWatcher(private val command: ((Any) -> Any?)?, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A null Editable is passed on as an empty string, so the command always gets a String.
        command?.invoke(s?.toString() ?: "")
    }
}
