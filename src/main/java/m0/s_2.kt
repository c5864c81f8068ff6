/*
 * Bridges a FutureCallback to a CallbackToFutureAdapter completer, so that the adapter's future
 * settles when the watched future does.
 */
package m0

import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.concurrent.futures.CallbackToFutureAdapter

/** Completes [completer] with [result] on success, or with the failure ([kind] 16). */
class s_2(
    private val kind: Int,
    private val completer: CallbackToFutureAdapter.Completer<Any?>,
    private val result: Any?
) : FutureCallback<Any?> {
    override fun onSuccess(value: Any?) {
        // The success value is ignored; the completer gets the result fixed at construction.
        completer.set(result)
    }

    override fun onFailure(t: Throwable) {
        // A failure passes its throwable on unchanged.
        completer.setException(t)
    }
}
