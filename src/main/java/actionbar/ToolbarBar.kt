package actionbar

import android.view.Window
import androidx.appcompat.widget.Toolbar

/** Stand-in for appcompat's DecorToolbar (ToolbarWidgetWrapper) as read here: its toolbar. */
class DecorToolbarRef(@JvmField val toolbar: Toolbar)

/**
 * Stand-in for appcompat's ToolbarActionBar (its fields are package-private): the decor toolbar and
 * the window callback menu events go to.
 */
class ToolbarBar(@JvmField val decorToolbar: DecorToolbarRef, @JvmField val windowCallback: Window.Callback) {
    /** The wrapper of the window callback (the action bar itself here). */
    val callbackWrapper: ToolbarBar
        get() = this
}
