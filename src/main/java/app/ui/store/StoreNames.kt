/*
 * Short value types for grouping entries by key, plus a recomposer's frame-clock side. Recomposer
 * keeps its life state in snapshot state, which starts as Inactive, and keeps an optional close
 * cause. It also keeps at most one waiting frame continuation.
 */
package app.ui.store

import kotlin.coroutines.Continuation

/** Snapshot state read through `.value`. */
typealias ValueState = androidx.compose.runtime.MutableState<Any?>

/** A grouping key made of an entry's key and data. */
data class KeyPair(val key: Any?, val data: Any?)

/** One entry to group: its [key] and optional [data]. */
class ScatterEntry(@JvmField val key: Any, @JvmField val data: Any?)

/** The entries to group. */
class ListHolder(@JvmField val items: List<Any?>)

/** The grouped entries. */
class ScatterMap(@JvmField val map: Any)

/** Life states of a [Recomposer], in order. */
enum class RecomposerState { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }

/** A recomposer's frame clock side: one awaiter waits for the next frame. */
class Recomposer {
    @JvmField
    val lock = Any()

    @JvmField
    val state: ValueState = androidx.compose.runtime.mutableStateOf<Any?>(RecomposerState.Inactive)

    @JvmField
    var closeCause: Throwable? = null

    /**
     * Null means no awaiter is registered.
     */
    private var frameContinuation: Continuation<Unit>? = null

    /** Takes the waiting frame awaiter, leaving none registered. */
    fun takeFrameContinuation(): Continuation<Unit>? {
        // Reading and clearing together hand one awaiter to a single caller. A second call gets
        // null until another awaiter is stored.
        val c = frameContinuation
        frameContinuation = null
        return c
    }
}
