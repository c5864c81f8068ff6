package app.camera.capture

/**
 * How the camera and order screens were opened; passed between screens by ordinal.
 */
enum class CaptureMode {
    SHOOT,
    PHOTO_GUIDE,
    PHOTO_GUIDE_ADDITIONAL_ITEMS,
    UPLOAD,
    START_GUIDANCE,
    GUIDE_PHOTOS,
    PNED,
    PNED2,
    REGULAR,
    CAPTURE_MODE_REF,
    CAPTURE_MODE_ADVANCED_REF,
    CAPTURE_MODE_GUIDE,
}
