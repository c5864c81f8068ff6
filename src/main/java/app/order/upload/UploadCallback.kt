/*
 * Drives one file through two upload steps with the same callback instance. Called with a File, it
 * starts the S3 transfer. Called with any other value, it launches the server registration in the
 * view model's scope.
 */
package app.order.upload

import com.prividex.brirorel.api.model.Order
import java.io.File
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * Next step of one file's upload: given the (rotated) file it starts the S3 transfer; given the
 * transfer id once S3 has the file, it registers the file on the server.
 */
class UploadCallback(
    private val uploader: UploadViewModel,
    private val order: Order,
    private val uploadFile: UploadFile,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (arg) {
            is File -> {
                // The order's bucket and upload folder are the server's (Order.bucketName, uploadPath).
                val key = "${order.uploadPath}/${arg.name}"
                // The key is the order's upload path joined to the file name, so path "p" and file
                // "a.jpg" give "p/a.jpg".
                val observer = uploader.transferUtility.upload(order.bucketName, key, arg)
                // The callback passes itself, so the listener can run the second step through this
                // same instance.
                observer.setTransferListener(TransferProgressListener(uploader, arg, this))
            }
            else -> uploader.viewModelScope.launch {
                PhotoUploadCoroutine(uploader, uploadFile.file, order.id)
            }
        }
    }
}
