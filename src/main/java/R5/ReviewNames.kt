/*
 * Review flow types: d_2 completes a Task when the review dialog reports back through a
 * ResultReceiver.
 */
package R5

import android.app.PendingIntent
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import com.google.android.gms.tasks.TaskCompletionSource

/** A review flow. */
open class b_2

/** The review flow's info: [c_3] the confirmation intent, [e] whether no dialog is needed. */
class c_2(@JvmField val c_3: PendingIntent?, @JvmField val e: Boolean) : b_2()

/** Completes [source] when the review dialog returns. */
class d_2(handler: Handler, private val source: TaskCompletionSource<Any?>) : ResultReceiver(handler) {
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        // Any result code completes the task with null, and trySetResult ignores a second result.
        source.trySetResult(null)
    }
}
