/*
 * Adapts library callback shapes to plain app types. The task continuation ignores the finished
 * task and returns the Task made by the held Callable, which chains the next step. The node lookup
 * reads a local's value from the node's own map.
 */
package app.shared

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.util.concurrent.Callable

/**
 * Stand-in for the play-services continuation lambda of Crashlytics' background worker
 * (kind 24: run the chained Callable held in [target] once the previous task is done).
 */
class ContinuationAdapter(@JvmField val target: Any?, @JvmField val kind: Int) : Continuation<Any?, Task<Any?>> {
    /**
     * The cast throws ClassCastException if target is not a Callable.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Task<Any?> = (target as Callable<Task<Any?>>).call()
}

/**
 * Stand-in for Compose's CompositionLocalConsumerModifierNode.currentValueOf: the value a node
 * sees for a local ([key]); nodes of the stand-in ripple keep theirs in [NodeLocalValues.values].
 */
object NodeLocals {
    /**
     * A node that is not a NodeLocalValues, or a key missing from its map, gives null.
     */
    @JvmStatic
    fun getStationColor(node: Any?, key: Any?): Any? = (node as? NodeLocalValues)?.values?.get(key)
}

/** A node holding its composition-local values (stand-in). */
interface NodeLocalValues {
    val values: Map<Any?, Any?>
}
