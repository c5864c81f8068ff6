package app.util

/** The camera's flash setting; its name is stored in the `camera_flash` preference. */
enum class FlashMode {
    Auto,
    On,
    Off
}
