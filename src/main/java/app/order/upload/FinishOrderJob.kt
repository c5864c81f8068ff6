/*
 * Ends an upload: runs CacheClearer on the IO dispatcher, calls finishOrder for the order, then
 * after one second emits ORDER_SUCCESS; any exception goes to handleError.
 */
package app.order.upload

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun finishOrderJob(uploader: UploadViewModel, updateProgress: Boolean) {
    try {
        withContext(Dispatchers.IO) {
            CacheClearer(uploader)
        }
        uploader.order?.let {
            uploader.apiRoutes.finishOrder(it.id.toString(), Any())
            if (updateProgress) {
                // Counts one more file's share, then forces the bar to full.
                uploader.doneProgress += 1f / uploader.totalCount
                uploader.updateProgress(1f)
            }
            delay(1000L)
            uploader.rateLimitEvent.value = UploadErrors.ORDER_SUCCESS
        }
    } catch (e: Exception) {
        uploader.handleError()
    }
}
