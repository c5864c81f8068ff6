/*
 * Declares a capture-session base with two abstract calls, three camera controls that each hold an
 * executor and implement K.ControlTask, and a component lookup keyed by Class.
 */
package u

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

/** A capture session: [a] releases it, [m] the future of its release. */
abstract class Y_2 {
    abstract fun a()

    /**
     * Returns a Guava ListenableFuture, so callers can add listeners to it or wait on it.
     */
    abstract fun m(): ListenableFuture<Any?>
}

/** The camera control: [c] its executor. */
open class I_2(@JvmField val c: Executor) : K.ControlTask {
    override fun runTask(kind: Int, first: Any?, second: Any?) {
    }
}

/** The focus and metering control: [b] its executor. */
open class e0_2(@JvmField val b: Executor) : K.ControlTask {
    override fun runTask(kind: Int, first: Any?, second: Any?) {
    }
}

/** The zoom control: [b] its executor. */
open class u0_2(@JvmField val b: Executor) : K.ControlTask {
    override fun runTask(kind: Int, first: Any?, second: Any?) {
    }
}

/** A synchronized capture session. */
open class o0_2

/** A component container: [a] the component of a class. */
fun interface h0_2 {
    /**
     * This is a fun interface, so any lambda from Class to a value can act as the container.
     */
    fun a(type: Class<*>): Any?
}
