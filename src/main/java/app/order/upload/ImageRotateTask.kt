/*
 * Rotates a photo upright according to its EXIF orientation on the IO dispatcher and overwrites
 * the file as JPEG. It then hands the file to the upload callback, which starts its transfer.
 */
package app.order.upload

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Turns the photo upright as its EXIF orientation says (rewriting the file), then hands it to
 * [callback], which sends it on.
 */
suspend fun ImageRotateTask(file: File, callback: UploadCallback) {
    withContext(Dispatchers.IO) {
        try {
            // A missing orientation tag reads as normal, which leaves the file untouched.
            val orientation = ExifInterface(file.absolutePath)
                .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            // Only the three plain rotations are handled; mirrored and transposed orientations map
            // to 0 and the file is left as it is.
            val degrees = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> 0f
            }
            if (degrees != 0f) {
                // A file that can't be decoded gives null and is skipped without rewriting.
                BitmapFactory.decodeFile(file.absolutePath)?.let { bitmap ->
                    val matrix = Matrix().apply { postRotate(degrees) }
                    // Filtering smooths the rotated pixels. At 90 or 270 degrees the width and
                    // height swap, so a 4000x3000 image becomes 3000x4000.
                    val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                    // Bitmap.compress writes no EXIF data, so the old orientation tag is dropped
                    // with the rewrite and the image is not turned twice.
                    file.outputStream().use { rotated.compress(Bitmap.CompressFormat.JPEG, 95, it) }
                }
            }
        } catch (ignored: Exception) {
            // An unreadable header leaves the photo as it is.
        }
    }
    // This call sits outside withContext, so it runs on the caller's dispatcher and also runs when
    // the rotation failed or was skipped.
    callback(file)
}
