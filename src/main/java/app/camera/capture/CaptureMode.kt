/*
 * Lists the ways the camera and order screens can be opened; the companion gives other names for
 * the same instances.
 */
package app.camera.capture

/**
 * How the camera and order screens were opened; passed between screens by ordinal.
 */
enum class CaptureMode {
    /**
     * Modes travel between screens as ordinals, so reordering or inserting entries changes what a
     * stored number means.
     */
    SHOOT,
    PHOTO_GUIDE,
    PHOTO_GUIDE_ADDITIONAL_ITEMS,
    UPLOAD,
    START_GUIDANCE,
    GUIDE_PHOTOS;

    /** The same modes under the names the camera screens give them. */
    companion object {
        /** A plain shoot: the photos are the order's. */
        @JvmField val REGULAR = SHOOT
        /** The extra photos taken beside a photo guide's. */
        @JvmField val PNED = PHOTO_GUIDE_ADDITIONAL_ITEMS
        @JvmField val PNED2 = UPLOAD
        @JvmField val CAPTURE_MODE_REF = SHOOT
        @JvmField val CAPTURE_MODE_ADVANCED_REF = PHOTO_GUIDE_ADDITIONAL_ITEMS
        @JvmField val CAPTURE_MODE_GUIDE = PHOTO_GUIDE
    }
}
