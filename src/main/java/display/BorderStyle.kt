/*
 * Base for window measurers: each subclass returns the activity window's Size and carries an int
 * fixed at construction.
 */
package display

import android.util.Size
import androidx.fragment.app.FragmentActivity

/** Measures the size of an activity's window; [value] tells the implementations apart. */
abstract class BorderStyle(@JvmField val value: Int) {
    abstract fun measureWindow(context: FragmentActivity): Size
}
