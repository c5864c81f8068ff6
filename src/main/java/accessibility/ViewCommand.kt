/*
 * Implementers return false when the command could not act on the given view.
 */
package accessibility

import android.view.View

/** Stand-in for androidx's AccessibilityViewCommand as called here: perform on a view, true when done. */
interface ViewCommand {
    fun perform(view: View): Boolean
}
