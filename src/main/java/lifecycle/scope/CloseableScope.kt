package lifecycle.scope

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * A coroutine scope that cancels its [CoroutineContext] when closed.
 *
 * @param context The [CoroutineContext] for this scope
 */
internal class CloseableScope(private val context: CoroutineContext) : AutoCloseable, CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = context

    /**
     * Cancelling the context cancels every coroutine launched in this scope, so closing ends all
     * of its work.
     */
    override fun close() {
        context.cancel()
    }
}
