/*
 * Copies picked content into cache files in the caller's coroutine context, then switches to the
 * main thread only to run the callback.
 */
package app.gallery

import android.content.Context
import android.net.Uri
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Copies the picked [uris] into the app's cache (one file each, same order; unreadable ones are
 * skipped), then hands the files to [onCopied] on the main thread.
 */
@Suppress("UNCHECKED_CAST")
suspend fun copyUris(uris: List<*>, context: Context, onCopied: Function1<*, *>) {
    val dir = File(context.cacheDir, "picked").apply { mkdirs() }
    val files = ArrayList<File>(uris.size)
    uris.forEachIndexed { index, item ->
        val uri = item as? Uri ?: return@forEachIndexed
        // The index in the name keeps the files of one call distinct: items 0 and 1 copied in the
        // same millisecond get _0.jpg and _1.jpg.
        val target = File(dir, "picked_${System.currentTimeMillis()}_$index.jpg")
        // Any exception, or a null stream from the resolver, counts as not copied.
        val copied = runCatching {
            context.contentResolver.openInputStream(uri)?.use { input ->
                target.outputStream().use { output -> input.copyTo(output) }
            } != null
        }.getOrDefault(false)
        // Skipped items leave no gap, so a file's position in the result can differ from its
        // item's position in uris.
        if (copied) files.add(target)
    }
    withContext(Dispatchers.Main) {
        (onCopied as Function1<Any?, Any?>).invoke(files)
    }
}
