/*
 * Creates a ScopedPrimaryLoad from scope, primaryState and repository, wraps secondaryState with
 * b0.p0_2, and wraps callback with scroll.W_2. It then runs scroll.F0_2 over these as a child
 * coroutineScope, suspending until that block completes.
 */
package app.editor

import scroll.V0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import d0.i_2
import Z0.C_2

@Suppress("UNCHECKED_CAST")
suspend fun scopedLoad(
    scope: CoroutineScope,
    primaryState: u0.Y_2,
    repository: i_2,
    secondaryState: u0.Y_2,
    callback: C_2,
) {
    val primary = ScopedPrimaryLoad(scope, primaryState, repository, null)
    val secondary = b0.p0_2(secondaryState, 4)
    val afterLoad = V0_2.a
    val earlyCallback = scroll.W_2(callback)
    coroutineScope(
        scroll.F0_2(callback, primary, secondary, earlyCallback, null) as suspend CoroutineScope.() -> Unit,
    )
}
