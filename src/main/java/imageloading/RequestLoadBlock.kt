/*
 * A suspend block that ends a node's load by clearing its job.
 */
package imageloading

import com.bumptech.glide.RequestBuilder
import kotlin.coroutines.Continuation

/**
 * The load coroutine of [node] for [builder]: it clears the node's job when done.
 */
class RequestLoadBlock(
    private val node: ImageNode,
    private val builder: RequestBuilder<*>?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // Clears the job only while the node still holds the same builder, so the job of a newer
        // load is left alone.
        if (node.requestBuilder == builder) node.currentJob = null
    }
}
