/*
 * Exposes a coroutine job's outcome as a ListenableFuture by passing every future method through
 * to an internal SettableFuture, which other code completes through underlying.
 */
package app.work

import androidx.work.impl.utils.futures.SettableFuture
import app.lambdas.SharedLambda
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableJob

internal class JobFuture<R>(job: CompletableJob) : ListenableFuture<R> {
    val underlying: SettableFuture<R> = SettableFuture.create()

    override fun get(): R {
        return underlying.get()
    }

    override fun get(timeout: Long, timeUnit: TimeUnit): R {
        return underlying.get(timeout, timeUnit)
    }

    override fun addListener(runnable: Runnable, executor: Executor) {
        underlying.addListener(runnable, executor)
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        return underlying.cancel(mayInterruptIfRunning)
    }

    override fun isCancelled(): Boolean {
        return underlying.isCancelled
    }

    override fun isDone(): Boolean {
        return underlying.isDone()
    }

    /**
     * Registers a completion handler built around this future; it runs once the job completes,
     * fails or is cancelled.
     */
    init {
        job.invokeOnCompletion(SharedLambda(this, 19))
    }
}
