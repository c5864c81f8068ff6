/*
 * Fetches the worker's foreground info inside a coroutine and completes the given JobFuture's
 * underlying future with it.
 */
package app.work

import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import kotlinx.coroutines.CoroutineScope

internal class ResumeWorkerLambda(
    private val future: JobFuture<ForegroundInfo>,
    private val worker: CoroutineWorker
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        future.underlying.set(worker.getForegroundInfo())
    }
}
