/*
 * Abstract node state for one Glide load: the current request, the running job and the scope that
 * subclasses provide.
 */
package imageloading

import com.bumptech.glide.RequestBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** A compose node showing a Glide request: its [requestBuilder], load job and scope. */
abstract class ImageNode {
    @JvmField
    var requestBuilder: RequestBuilder<*>? = null

    @JvmField
    var currentJob: Job? = null

    abstract fun nodeScope(): CoroutineScope
}
