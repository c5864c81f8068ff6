/*
 * Deletes each existing entry of one directory that the predicate accepts; a null listing deletes
 * nothing.
 */
package app.gallery

import java.io.File

class FileDeleter(
    private val directory: File,
    private val predicate: (File) -> Boolean
) {
    fun delete() {
        directory.listFiles()?.forEach { file ->
            if (file.exists() && predicate(file)) file.delete()
        }
    }
}
