/*
 * Declares the types that the camera open and close logic works through. A controller holds its
 * state, its error code and the sessions that are still closing, alongside callbacks, deferred
 * tasks and batched observer notifications. Concrete controllers supply the open, forced-open and
 * close steps and the close-error handler. The shared fields are public and mutable, so callers
 * read and set them directly.
 */
package camera

/** The camera2 service (CameraManagerCompat's wrapped manager). */
typealias CameraManagerWrapper = android.hardware.camera2.CameraManager

/** A camera access failure. */
typealias CameraAccessFailure = android.hardware.camera2.CameraAccessException

/** The camera's internal state; declaration order is what callers compare ordinals against. */
enum class CameraState {
    INITIALIZED, CLOSING, PENDING_OPEN, OPENING, RELEASING, REOPENING_QUIRK, REOPENING, OPENED, CONFIGURED, RELEASED
}

/** Handles a camera's close error. */
fun interface CloseErrorHandler {
    fun handleCloseError()
}

/** A camera opened and closed through CameraX's state machine (the members its tasks use). */
abstract class CameraController {
    @JvmField
    var configAndCloseRequired: Boolean = false

    @JvmField
    var configuringForClose: Boolean = false

    @JvmField
    var state: CameraState = CameraState.INITIALIZED

    /** The camera device error (0: none). */
    @JvmField
    var errorCode: Int = 0

    /** Capture sessions still being released. */
    @JvmField
    val pendingSessions: MutableMap<Any, Any?> = LinkedHashMap()

    abstract val stateCallback: CloseErrorHandler

    abstract fun openCamera(fromScheduledReopen: Boolean)

    abstract fun forceOpenCamera(fromScheduledReopen: Boolean)

    abstract fun finishClose()

    open fun debugLog(message: String, error: Throwable?) {
        // Logs at debug level under the tag Camera2CameraImpl, prefixed with this controller's
        // toString in braces; error may be null.
        android.util.Log.d("Camera2CameraImpl", "{$this} $message", error)
    }

    companion object {
        /** The name of a camera device error code. */
        @JvmStatic
        fun errorCodeName(code: Int): String = when (code) {
            0 -> "ERROR_NONE"
            1 -> "ERROR_CAMERA_IN_USE"
            2 -> "ERROR_MAX_CAMERAS_IN_USE"
            3 -> "ERROR_CAMERA_DISABLED"
            4 -> "ERROR_CAMERA_DEVICE"
            5 -> "ERROR_CAMERA_SERVICE"
            else -> "UNKNOWN ERROR"
        }
    }
}

/** The camera's state callback: its camera and whether a reopen must force the open. */
abstract class CameraStateListener(@JvmField val camera: CameraController) {
    abstract fun shouldForceOpen(): Boolean
}

/** A task deferred until its host runs it. */
fun interface PendingTask {
    fun execute()
}

/** Holds one pending task. */
class CameraTaskHost(@JvmField val pendingTask: PendingTask)

/** Batches observer notifications under [lock] and delivers them with [dispatch]. */
abstract class ObserverHolder {
    @JvmField
    val lock: Any = Any()

    /**
     * A plain ArrayList that is not thread-safe on its own, so touch it only while holding lock.
     */
    @JvmField
    val pending: MutableList<Any?> = ArrayList()

    abstract fun dispatch(batch: List<Any?>)
}

/** Told when a capture session closed. */
fun interface SessionStateCallback {
    fun onSessionClosed(callback: SessionStateCallback)
}
