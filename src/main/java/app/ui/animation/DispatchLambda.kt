/*
 * Implements one two-argument function whose behaviour depends on caseId, with target, value and
 * extra cast to different types in each case. Case 0 launches a playback job on a coroutine scope.
 * Cases 1 and 3 are composable bodies that can skip. Case 2 passes a scroll delta through a
 * converter and keeps a running total, and every other id forwards a draw call. The caseId and the
 * captured values must match, or the casts throw ClassCastException.
 */
package app.ui.animation

import app.graphics.painter.Painter
import app.lambdas.PageKey
import composable.ComposableLambda
import composable.rememberContentLambda
import config.PagerConfig
import container.PagerLayout
import container.PagerLayoutState
import content.PagerContentLambda
import draw.DrawScope
import geometry.Offset
import graphics.StrokeStyle
import layout.PageContentScope
import layout.PagerChild
import layout.PagerSlot
import layout.PagerSlotRegistrar
import modifier.Modifier2
import runtime.ComposeContext
import runtime.ComposeContextImpl
import scroll.Calculator
import scroll.VelocityConverter
import transition.PagerState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Several two-argument lambdas share this class; caseId selects the body that runs.
class DispatchLambda(
    val target: Any?,
    val value: Any?,
    val caseId: Int,
    val extra: Any?,
) : Function2<Any?, Any?, Unit> {
    /**
     * p0 and p1 are read as different types in each case, so callers must pass the arguments that
     * case expects.
     */
    override operator fun invoke(p0: Any?, p1: Any?) {
        when (caseId) {
            0 -> {
                // p0 is the current animation value; PlaybackSyncCoroutine builds this case with
                // its coroutine scope, the PagerState and the target PageKey, so each call
                // launches a new job.
                val job = PlaybackLaunchBlock((p0 as Number).toFloat(), value as PagerState, extra as PageKey, null)
                (target as CoroutineScope).launch(block = job)
            }
            1 -> {
                val composer = p0 as ComposeContext
                // Skip when nothing changed and the composer allows skipping.
                if (((p1 as Number).toInt() and 3) == 2 && (composer as ComposeContextImpl).isSkipping()) {
                    (composer as ComposeContextImpl).skipToGroupEnd()
                } else {
                    val layoutState = target as PagerLayoutState
                    // The layout content is PagerContentLambda case 2, built with the page scope
                    // from extra and the same layout state, and remembered under a fixed key.
                    val content = rememberContentLambda(
                        1156688164,
                        PagerContentLambda(2, extra as PageContentScope, layoutState),
                        composer,
                    )
                    PagerLayout(layoutState, value as Modifier2, content, composer, 384)
                }
            }
            2 -> {
                // target holds the amount already passed on, so only the difference is dispatched.
                // For example, with element 10 and p0 25, a delta of 15 becomes an offset and goes
                // through the calculator's converter, and the returned amount is converted back
                // and added to element.
                val tr = target as Ref.FloatRef
                val delta = (p0 as Number).toFloat() - tr.element
                val converter = value as VelocityConverter
                val offset = converter.toOffset(converter.applyDirection(delta))
                val calc = (extra as Calculator).converter
                val newDelta = converter.applyDirection(
                    converter.toDelta(VelocityConverter.dispatch(calc, calc.scope, offset, 1))
                )
                tr.element += newDelta
            }
            3 -> {
                val composer = p0 as ComposeContext
                if (((p1 as Number).toInt() and 3) == 2 && (composer as ComposeContextImpl).isSkipping()) {
                    (composer as ComposeContextImpl).skipToGroupEnd()
                } else {
                    // Registers the child in the slot taken from value, with the composable
                    // content taken from extra.
                    val child = target as PagerChild
                    val content = extra as ComposableLambda
                    PagerSlotRegistrar(child, value as PagerSlot, content, composer, 0)
                }
            }
            else -> {
                // p1's packed value is rebuilt into an Offset; target then receives the draw
                // scope, the painter in value, that offset and the config's alpha and stroke.
                val drawScope = p0 as DrawScope
                val packed = (p1 as Offset).packedValue
                val offset = Offset(packed)
                val config = extra as PagerConfig
                val alpha = config.alpha
                val stroke = config.stroke
                (target as Function5<DrawScope, Painter, Offset, Float?, StrokeStyle?, Any?>).invoke(
                    drawScope,
                    value as Painter,
                    offset,
                    alpha,
                    stroke,
                )
            }
        }
    }
}
