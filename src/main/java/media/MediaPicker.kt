/*
 * Starts the system picker for gallery images from a launcher the caller registered.
 */
package media

import androidx.activity.result.ActivityResultLauncher

/** Opens the system picker for gallery photos. */
object MediaPicker {
    /** Lets the user choose images with [launcher] (a d0_2(1) multiple-images contract). */
    @JvmStatic
    fun launchImagePicker(launcher: ActivityResultLauncher<Any?>) {
        // The MIME filter lets only images be chosen.
        launcher.launch("image/*")
    }
}
