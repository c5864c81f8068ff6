package app.order.upload

import com.prividex.brirorel.api.model.UploadData
import java.io.File

/**
 * Registers a file that S3 already holds with the order on the server, marks it done and goes on
 * with the next file; a failure stops the upload.
 */
suspend fun PhotoUploadCoroutine(uploader: UploadViewModel, file: File, orderId: Int) {
    try {
        val order = uploader.order ?: return
        uploader.apiRoutes.upload(UploadData(file.name, order.number.orEmpty(), order.storageFolder.orEmpty(), uploader.user.id.toString()))
        val current = uploader.uploadFiles[file.name] ?: UploadFile(file, uploadedFileOnAmazon = true)
        uploader.uploadFiles[file.name] = current.copy(uploadedInfoOnServer = true)
        uploader.uploadNext()
    } catch (e: Exception) {
        uploader.handleError(null, e)
    }
}
