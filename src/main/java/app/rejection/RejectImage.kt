package app.rejection

import android.net.Uri

/**
 * A class representing the single image that appears in the rejection feedback grid.
 *
 * @property isSelected if the image is selected
 * @property id the id of the image
 * @property url image URL
 */
data class RejectImage(
    val isSelected: Boolean,
    val id: Int,
    val url: Uri
)
