/*
 * Moves a pager toward a target page. If a different page is current, it runs any pending
 * transition exclusively through the task runner and stops. Otherwise it animates the scroll
 * position down to zero.
 */
package app.ui.animation

import app.lambdas.PageKey
import transition.AnimationSpecs
import transition.DurationState
import transition.FlingAnimator
import transition.PagerState
import transition.ScopedTaskRunner
import transition.SyncLaunchBlock
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.PlaybackSyncCoroutine(
    handler: PagerState,
    targetPage: PageKey,
    settleMs: DurationState,
) {
    if (handler.pageKeyState.value != targetPage) {
        val existingAnim = handler.pendingDuration
        if (existingAnim != null) {
            ScopedTaskRunner.runExclusive(
                handler.taskRunner,
                SyncLaunchBlock(null, handler, existingAnim, targetPage, null),
            )
        }
        return
    }
    // Converts nanoseconds to milliseconds, so 300,000,000 becomes 300.
    val durationMs = settleMs.durationNanos.value / 1000000L
    val position = handler.scrollPosition
    val animValue: Float = position.current()
    val distance = position.current()
    // The length scales with the remaining distance, so a position of 0.5 with 300 ms gives a spec
    // built from 150, with toInt dropping any fraction.
    val duration = AnimationSpecs.createSpec((distance * durationMs).toInt())
    val startFlow = DispatchLambda(this, handler, 0, targetPage)
    // Each animated value goes to DispatchLambda case 0, which launches a job on this scope.
    FlingAnimator.animate(animValue, 0.0f, duration, startFlow)
}
