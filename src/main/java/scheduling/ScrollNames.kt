/*
 * Pairs an executor with some work, and provides a Runnable that runs that work. ScrollTask runs
 * the work directly on whatever thread calls run, whatever kind holds.
 */
package scheduling

import java.util.concurrent.Executor

/** A target whose deferred work runs on [executor]; [work] is that work. */
class ScrollTarget(@JvmField val executor: Executor, @JvmField val work: Runnable)

/** Runs the target's work ([kind] 0). */
class ScrollTask(@JvmField val target: ScrollTarget, @JvmField val kind: Int) : Runnable {
    override fun run() {
        target.work.run()
    }
}

/** Stand-in for OkHttp's TaskRunner: [shared] is the process-wide instance. */
class TaskScheduler private constructor() {
    /**
     * The private constructor leaves shared as the only instance.
     */
    companion object {
        @JvmField
        val shared = TaskScheduler()
    }
}
