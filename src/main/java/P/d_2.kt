/*
 * Each instance gets its own lock object, and the shutdown future is fixed at construction.
 */
package P

import com.google.common.util.concurrent.ListenableFuture

/** The process camera provider's state: [a] its lock, [c] the shutdown future to chain after. */
class d_2(@JvmField val c: ListenableFuture<Any?>) {
    @JvmField
    val a: Any = Any()
}
