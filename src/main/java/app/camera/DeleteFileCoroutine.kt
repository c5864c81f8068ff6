/*
 * Deletes the given file on the IO dispatcher when invoked, keeping disk work off the caller's
 * thread.
 */
package app.camera

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class DeleteFileCoroutine(private val file: File) {
  suspend operator fun invoke() {
    withContext<Unit>(Dispatchers.IO) {
      file.delete()
    }
  }
}
