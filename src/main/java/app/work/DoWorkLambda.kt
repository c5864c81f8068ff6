/*
 * Runs the worker's doWork and completes the worker's future with the result, or with the thrown
 * error, so the future is settled either way.
 */
package app.work

import androidx.work.CoroutineWorker
import kotlinx.coroutines.CoroutineScope

internal class DoWorkLambda(
    private val worker: CoroutineWorker
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val result = worker.doWork()
            worker.future.set(result)
        } catch (exception: Throwable) {
            worker.future.setException(exception)
        }
    }
}
