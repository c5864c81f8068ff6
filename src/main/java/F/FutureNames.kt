/*
 * Small future helpers over CameraX's Futures and CallbackToFutureAdapter. n_2 is done from
 * construction, and l_2 builds and transforms futures. k_2 hands a finished future's outcome to a
 * FutureCallback. e_2 mirrors a future into a completer, but fails it with TimeoutException if the
 * future is still pending after the timeout.
 */
package F

import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.camera.core.impl.utils.futures.Futures
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/** CameraX's AsyncFunction (input to a future of the output). */
typealias a_2<I, O> = androidx.camera.core.impl.utils.futures.AsyncFunction<I, O>

/**
 * An already completed future: with [error] it fails with it, otherwise it holds [value]
 * (ImmediateFuture; [kind] 1 is the failed kind).
 */
open class n_2(private val error: Throwable?, private val kind: Int, private val value: Any? = null) : ListenableFuture<Any?> {
    override fun addListener(listener: Runnable, executor: Executor) {
        // The future is already done, so the listener goes to the executor at once rather than
        // being stored.
        executor.execute(listener)
    }

    // A finished future cannot be cancelled, so cancel always returns false and isCancelled stays
    // false.
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean = false

    override fun isCancelled(): Boolean = false

    override fun isDone(): Boolean = true

    override fun get(): Any? {
        // The failure is wrapped in ExecutionException, as Future.get requires; a failed n_2 never
        // returns its value.
        if (error != null) throw ExecutionException(error)
        return value
    }

    override fun get(timeout: Long, unit: TimeUnit): Any? = get()

    override fun toString(): String = if (error != null) "${super.toString()}[status=FAILURE, cause=[$error]]" else "${super.toString()}[status=SUCCESS, result=[$value]]"
}

/** Futures.kt helpers. */
object l_2 {
    /** A future already holding [value]. */
    @JvmStatic
    fun c(value: Any?): n_2 = n_2(null, 0, value)

    /** [future] without cancellation reaching it. */
    @JvmStatic
    fun d(future: ListenableFuture<Any?>): ListenableFuture<Any?> = Futures.nonCancellationPropagating(future)

    /** [input] transformed by [function] on [executor]. */
    @JvmStatic
    fun f(input: ListenableFuture<Any?>, function: a_2<Any?, Any?>, executor: Executor): ListenableFuture<Any?> =
        Futures.transformAsync(input, function, executor)
}

/** A future chain starting at a future (FutureChain.from). */
object d_2 {
    @JvmStatic
    fun b(future: ListenableFuture<Any?>): ListenableFuture<Any?> = future
}

/** Calls [callback] with [future]'s outcome once it is done (Futures.CallbackListener, [kind] 0). */
class k_2(
    private val kind: Int,
    private val future: java.util.concurrent.Future<Any?>,
    private val callback: FutureCallback<Any?>
) : Runnable {
    override fun run() {
        val value = try {
            Futures.getDone(future)
        } catch (e: ExecutionException) {
            // The callback gets the underlying cause, and gets the wrapper itself only when it has
            // no cause.
            callback.onFailure(e.cause ?: e)
            return
        } catch (e: RuntimeException) {
            callback.onFailure(e)
            return
        } catch (e: Error) {
            callback.onFailure(e)
            return
        }
        // This is reached only when getDone returned, so onSuccess and onFailure are never both
        // called.
        callback.onSuccess(value)
    }
}

/**
 * Resolves with [future]'s result, failing with a timeout after [timeoutMillis] ([kind] 1),
 * waiting on [executor].
 */
class e_2(
    private val future: ListenableFuture<Any?>,
    private val executor: Executor,
    private val timeoutMillis: Long,
    private val kind: Int
) : CallbackToFutureAdapter.Resolver<Any?> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // propagate copies the future's result or failure into the completer; the timed wait below
        // only adds the timeout failure.
        Futures.propagate(future, completer)
        executor.execute {
            try {
                future.get(timeoutMillis, TimeUnit.MILLISECONDS)
            } catch (e: TimeoutException) {
                completer.setException(e)
                // The exception is set before cancelling, so the completer already holds the
                // timeout failure when the cancellation reaches it through propagate.
                future.cancel(true)
            } catch (e: Exception) {
            }
        }
        return "TimeoutFuture[$future]"
    }
}
