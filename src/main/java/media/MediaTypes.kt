/*
 * Supplies photo picker media-type filters: all images, or JPEG only.
 */
package media

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia

/** The photo picker's images-only type. */
object ImageOnly {
    /**
     * The library's shared ImageOnly object, exposed for Java callers.
     */
    @JvmField
    val INSTANCE: PickVisualMedia.VisualMediaType = PickVisualMedia.ImageOnly
}

/** The photo picker's single-MIME-type filter for JPEG images. */
fun SingleMimeType(): PickVisualMedia.VisualMediaType = PickVisualMedia.SingleMimeType("image/jpeg")
