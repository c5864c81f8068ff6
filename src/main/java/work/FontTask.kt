/*
 * An abstract task whose execute helper runs it at once on the caller's thread.
 */
package work

/** A font loading task run on a background executor. */
abstract class FontTask {
    abstract fun run()

    companion object {
        /** Runs [task]. */
        @JvmStatic
        fun execute(task: FontTask) {
            task.run()
        }
    }
}
