/*
 * Attaches a PointerHandler's suspending block to a modifier; Compose restarts the block whenever
 * key differs from the previous composition's key.
 */
package input

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import content.PointerHandler

/** SuspendingPointerInputFilter.kt's Modifier.pointerInput(key, block). */
object PointerInputModifiers {
    @JvmStatic
    fun pointerInput(modifier: Modifier, key: Any?, handler: PointerHandler): Modifier =
        modifier.pointerInput(key, handler.block)
}
