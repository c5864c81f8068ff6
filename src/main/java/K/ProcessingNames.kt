/*
 * Capture and camera-control glue: e_2's future completes when the node's renderer finishes
 * capture. r_2 completes a future with null whatever value it gets, and d_2 hands a queued task to
 * its owner.
 */
package K

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Consumer

/** A processing node: [a] its renderer. */
class g_2(@JvmField val a: M.h_2)

/** Takes a picture through [node] with JPEG quality [quality] and rotation [rotation]. */
class e_2(
    @JvmField val quality: Int,
    @JvmField val node: g_2,
    @JvmField val rotation: Int
) : CallbackToFutureAdapter.Resolver<Any?> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // From here the renderer holds the completer and must complete it; the returned string
        // only labels the future.
        node.a.capture(quality, rotation, completer)
        return "takePicture"
    }
}

/** Completes [completer] with a surface result ([kind] 2). */
class r_2(private val completer: CallbackToFutureAdapter.Completer<Any?>, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        completer.set(null)
    }
}

/** A camera control task: [owner]'s work for [kind] with [first] and [second]. */
class d_2(
    @JvmField val owner: Any?,
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?
) : Runnable {
    override fun run() {
        // An owner that is not a ControlTask makes the task do nothing.
        val control = owner as? ControlTask ?: return
        control.runTask(kind, first, second)
    }
}

/** A camera control that runs its tasks by kind. */
interface ControlTask {
    fun runTask(kind: Int, first: Any?, second: Any?)
}
