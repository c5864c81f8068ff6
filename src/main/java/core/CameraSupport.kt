/*
 * Gives CameraX errors local names, builds a camera-unavailable exception with the CAMERA_ERROR
 * code around any cause, and supplies a composer helper.
 */
package core

import androidx.camera.core.CameraUnavailableException
import androidx.compose.runtime.Composer

/** CameraX's initialization failure (InitializationException). */
typealias CameraSupportError = androidx.camera.core.InitializationException

/** The camera-unavailable cause of a camera access failure. */
fun CameraSupportCause(cause: Throwable): CameraUnavailableException =
    CameraUnavailableException(CameraUnavailableException.CAMERA_ERROR, cause)

/** Composition helpers of compiled layouts. */
object CompositionHelpers {
    /** Stores the key hash and applies [setter] to the node being emitted (Updater.set of the hash). */
    @JvmStatic
    fun <T> applyCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: T.(Int) -> Unit) {
        // Records the hash in the composer's slot table, then schedules setter on the current node
        // with value rather than the hash.
        composer.updateRememberedValue(hash)
        composer.apply(value, setter)
    }
}
