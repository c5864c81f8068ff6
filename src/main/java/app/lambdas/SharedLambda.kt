/*
 * A one-argument completion handler whose kind picks its body. Kind 19 mirrors a job's end onto a
 * future, and other kinds throw.
 */
package app.lambdas

import app.work.JobFuture
import java.util.concurrent.CancellationException

/** Merged one-argument completion handlers; [kind] selects the body. */
class SharedLambda(
    val target: Any?,
    val kind: Int
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            // A job's end completes its future: normally it is already done, a cancellation
            // cancels it, any other failure fails it with the underlying cause.
            19 -> {
                val future = target as JobFuture<*>
                // One wrapping layer is removed: a failure wrapping an IOException sets the
                // IOException, and one without a cause is set as it is.
                when (cause) {
                    // A normal end must find the future already done; otherwise require throws
                    // IllegalArgumentException.
                    null -> require(future.underlying.isDone)
                    is CancellationException -> future.underlying.cancel(true)
                    else -> future.underlying.setException(cause.cause ?: cause)
                }
            }
            else -> throw IllegalStateException("kind $kind")
        }
    }
}
