/*
 * Relays one S3 transfer's callbacks into UploadViewModel. Progress updates currentFileProgress
 * and redraws the bar. Completion moves that fraction into doneProgress, marks the file as stored
 * on Amazon and calls onComplete. Cancel, failure and unknown states go to handleError, and
 * network waits toggle transferringEvent.
 */
package app.order.upload

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import java.io.File

class TransferProgressListener(
    private val uploader: UploadViewModel,
    private val file: File,
    private val onComplete: UploadCallback
) : TransferListener {

    override fun onError(id: Int, exception: Exception) {
        uploader.handleError(id)
    }

    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
        // Fraction of this file sent, for example 512 of 2048 bytes gives 0.25.
        val percentComplete: Float = bytesCurrent.toFloat() / bytesTotal
        // Skips redraws when the fraction has not changed.
        if (uploader.currentFileProgress != percentComplete) {
            uploader.currentFileProgress = percentComplete
            uploader.updateProgress()
        }
    }

    override fun onStateChanged(id: Int, newState: TransferState) {
        when (newState) {
            TransferState.COMPLETED -> {
                // Adds the last reported fraction to doneProgress and resets it, so the next file
                // starts at 0.
                uploader.doneProgress += uploader.currentFileProgress
                uploader.currentFileProgress = 0f
                val currentFile = uploader.uploadFiles[file.name]
                // Keeps the server flag of an existing entry; a missing entry is added again with
                // only the Amazon flag set.
                val updatedFile = currentFile?.copy(uploadedFileOnAmazon = true) ?: UploadFile(file, uploadedFileOnAmazon = true)
                uploader.uploadFiles[file.name] = updatedFile
                onComplete(id)
            }
            TransferState.CANCELED,
            TransferState.FAILED,
            TransferState.UNKNOWN -> {
                uploader.handleError(id)
            }
            TransferState.PENDING_NETWORK_DISCONNECT,
            TransferState.WAITING_FOR_NETWORK -> {
                uploader.transferringEvent.value = true
            }
            TransferState.IN_PROGRESS,
            TransferState.RESUMED_WAITING -> {
                uploader.transferringEvent.value = false
            }
            else -> {
            }
        }
    }
}
