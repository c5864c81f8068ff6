/*
 * A FrameLayout that queues callbacks and stores the focused element's bounds. Whoever applies the
 * changes calls runPendingCallbacks, and whoever tracks focus sets focusedBounds.
 */
package platform

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.ui.geometry.Rect

/**
 * Host view of a composition: keeps the callbacks to run once the pending changes are applied,
 * and the bounds of the focused element for focus searches from this view.
 */
open class PagerComposition(context: Context) : FrameLayout(context) {
    /** Run (each once) after the current changes are applied, then cleared. */
    val pendingCallbacks: MutableList<Function0<*>> = mutableListOf()

    /** Bounds of the focused element inside this view, or null when nothing inside has focus. */
    var focusedBounds: Rect? = null

    fun focusedRect(): Rect? = focusedBounds

    /** Runs and clears [pendingCallbacks]. */
    fun runPendingCallbacks() {
        // The list is copied before it is cleared. A callback that queues another one during the
        // run adds it to the cleared list, so it runs on the next call instead of changing the
        // list being iterated.
        val callbacks = pendingCallbacks.toList()
        pendingCallbacks.clear()
        callbacks.forEach { it() }
    }
}
