/*
 * Pairs a file with the two upload-step flags that uploadNext checks.
 */
package app.order.upload

import java.io.File

data class UploadFile(
    val file: File,
    val uploadedFileOnAmazon: Boolean = false,
    val uploadedInfoOnServer: Boolean = false
)
