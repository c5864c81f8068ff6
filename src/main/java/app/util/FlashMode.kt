/*
 * The camera flash choices, each paired with the string resource the controls display.
 */
package app.util

import com.prividex.brirorel.R

/** The camera's flash setting; its name is stored in the `camera_flash` preference. */
enum class FlashMode(
    /** The label the camera controls show for this mode. */
    val displayResource: Int,
) {
    Auto(R.string.camera_flash_auto),
    On(R.string.camera_flash_on),
    Off(R.string.camera_flash_off)
}
