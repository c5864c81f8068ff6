/*
 * Deletes upload files that sit directly in the app's cache directory and leaves files anywhere
 * else.
 */
package app.order.upload

/** Deletes the cached copies of the order's photos once they are uploaded. */
fun CacheClearer(uploader: UploadViewModel) {
    val cacheDir = uploader.application.cacheDir
    uploader.uploadFiles.values.forEach { uploadFile ->
        val file = uploadFile.file
        // Only the immediate parent is compared, so files in cache subfolders are kept.
        if (file.parentFile == cacheDir && file.exists()) file.delete()
    }
}
