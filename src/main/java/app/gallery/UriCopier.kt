/*
 * Copies content URIs into the activity's cache directory as timestamped .jpg files, then hands
 * the list to a callback on the main thread. copy reads each URI through the content resolver and
 * writes one new file per URI. The copying runs on whatever dispatcher calls copy; only the
 * callback is switched to Main.
 */
package app.gallery

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.amazonaws.util.IOUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UriCopier(
    private val uris: List<Uri>,
    private val activity: FragmentActivity,
    private val callback: (ArrayList<File?>) -> Unit
) {
    suspend fun copy() {
        val result = ArrayList<File?>(uris.size)
        for (uri in uris) {
            // A uri that cannot be copied is recorded as null, keeping the positions of the input list.
            val fileOrNull = runCatching {
                // A null resolver or a null descriptor ends this let chain with null, so such a
                // uri also gets a null entry.
                activity.contentResolver?.openFileDescriptor(uri, "r", null)?.let { pfd ->
                    // The position keeps apart the names of files copied within one millisecond.
                    val outputFile = File(
                        activity.cacheDir,
                        SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)
                            .format(System.currentTimeMillis()) + "-" + result.size + ".jpg"
                    )
                    // use closes both streams even when the copy throws, and the exception then
                    // turns this uri's entry into null.
                    FileInputStream(pfd.fileDescriptor).use { input ->
                        FileOutputStream(outputFile).use { output ->
                            IOUtils.copy(input, output)
                        }
                    }
                    outputFile
                }
            }.getOrNull()
            result.add(fileOrNull)
        }
        // The callback runs once, with the full list, after every uri has been tried.
        withContext(Dispatchers.Main) {
            callback(result)
        }
    }
}
