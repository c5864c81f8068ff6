/*
 * Bundles another set of one-argument callbacks: selector picks the branch, and invoke casts the
 * four captured values to that branch's types. The branches add a navigation entry, keep an
 * animation within bounds, drive a clock of animations from frame times, turn an animation into
 * scroll steps, attach a host handler to a view and open a text input session. Ref holders shared
 * with the creating code carry results across calls: a BooleanRef flags that an action happened,
 * and FloatRefs keep the previous value, the velocity or the duration scale.
 */
package app.lambdas

import android.os.Bundle
import animation.AnimatableValue
import animation.AnimationClock
import animation.AnimationScope
import animation.AnimationUtils
import animation.ClockAnimation
import animation.EndState
import callbacks.EditCallback
import com.google.firebase.messaging.g_2
import gestures.ScrollScope
import hosts.HostCallback
import hosts.HostConfig
import hosts.HostView
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import layout.LayoutAnchor
import popup.ViewDisposable
import runtime.DerivedValue
import runtime.ValueState
import textfield.FieldDisposable
import textfield.FieldState
import textinput.EditorOptions
import textinput.EditorValue
import textinput.InputService
import textinput.InputSession

/** One-argument function over four captured values whose behaviour is picked by [selector]. */
class SwitchedStateLambda(
	val first: Any?,
	val second: Any?,
	val third: Any?,
	val fourth: Any?,
	val selector: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

	/**
	 * Constructor for selector 1. ref becomes first, and the animatable, end state and function
	 * shift to second through fourth, matching the casts in branch 1.
	 */
	constructor(
		animatable: AnimatableValue,
		endState: EndState,
		function: Function1<*, *>?,
		ref: Ref.BooleanRef
	) : this(ref, animatable, endState, function, 1)

	@Suppress("UNCHECKED_CAST")
	override operator fun invoke(p1: Any?): Any? {
		when(selector) {
			// Sets the shared flag to mark the entry as handled, then adds it to the controller
			// with the graph, the optional arguments and an empty list.
			0 -> {
				val t = p1 as NavBackStackEntry
				(first as Ref.BooleanRef).element = true
				val l = emptyList<NavBackStackEntry>()
				val t1 = third as NavGraph
				val t2 = fourth as Bundle?
				(second as NavigationController).addEntry(t1, t2, t, l)
				return Unit
			}
			// Per-frame bound check. If clamping changes the current value, the clamped value goes
			// to both the animatable state and the end state, the callback runs, the animation is
			// cancelled and the flag is set. Otherwise only the callback runs.
			1 -> {
				val t = p1 as AnimationScope
				val t0 = second as AnimatableValue
				AnimationUtils.updateState(t, t0.state)
				val current = t.valueState
				val clamped = AnimatableValue.clamp(t0, current.value)
				val unchanged = clamped == current.value
				val function = fourth as Function1<Any?, Any?>?
				if (!unchanged) {
					t0.state.valueState.value = clamped
					(third as EndState).valueState.value = clamped
					function?.invoke(t0)
					t.cancelAnimation()
					(first as Ref.BooleanRef).element = true
				} else if (function != null) {
					function.invoke(t0)
				}
				return Unit
			}
			// Frame callback with a time in nanoseconds. A non-null derived value replaces the
			// argument as the current time, while the argument alone sets a new start.
			2 -> {
				val t = (p1 as Number).toLong()
				val t1 = (first as DerivedValue).value as ValueState?
				val l = if (t1 != null) (t1.value as Number).toLong() else t
				val clock = second as AnimationClock
				val startTime = clock.startTimeNanos
				val animations = clock.animations
				val scope = fourth as CoroutineScope
				val scale = third as Ref.FloatRef

				// A start time of Long.MIN_VALUE or a changed duration scale resets the start to
				// this frame and marks every animation to restart.
				if (startTime == Long.MIN_VALUE || scale.element != AnimationUtils.durationScale(scope.coroutineContext)) {
					clock.startTimeNanos = t
					val size = animations.size
					if (size > 0) {
						val content = animations.content
						var index = 0
						do {
							(content[index] as ClockAnimation).restart = true
						} while (++index < size)
					}
					scale.element = AnimationUtils.durationScale(scope.coroutineContext)
				}

				val element = scale.element
				// With the scale at 0, each animation jumps to its target value and is marked to
				// restart. isRunning is left untouched in this case.
				if (element == 0.0f) {
					// Animations are disabled: jump straight to the target values
					val size = animations.size
					if (size > 0) {
						val content = animations.content
						var index = 0
						do {
							val animation = content[index] as ClockAnimation
							animation.valueState.value = animation.animation.targetValue
							animation.restart = true
						} while (++index < size)
					}
				} else {
					// Elapsed time is divided by the scale. For example, 1,000,000 ns elapsed with
					// scale 2 gives 500,000 ns of play time.
					val time = ((l - clock.startTimeNanos) / element).toLong()
					val size = animations.size
					var allFinished: Boolean
					if (size > 0) {
						val content = animations.content
						allFinished = true
						var index = 0
						do {
							val animation = content[index] as ClockAnimation
							if (!animation.finished) {
								animation.clock.pending.value = false
								// A restarting animation records the current time as its start
								// offset, so its play time is 0 on this frame.
								if (animation.restart) {
									animation.restart = false
									animation.startOffset = time
								}
								val playTime = time - animation.startOffset
								animation.valueState.value = animation.animation.valueAt(playTime)
								animation.finished = animation.animation.isFinished(playTime)
							}
							if (!animation.finished) {
								allFinished = false
							}
						} while (++index < size)
					} else {
						allFinished = true
					}
					// isRunning becomes false only when every animation has finished, and an empty
					// list counts as finished.
					clock.isRunning.value = !allFinished
				}
				return Unit
			}
			// Scrolls only the change in the animated value since the previous frame, then stores
			// the current value and the converted velocity in the shared refs.
			3 -> {
				val t = p1 as AnimationScope
				val value = (t.valueState.value as Number).toFloat()
				val previous = first as Ref.FloatRef
				val delta = value - previous.element
				val consumedDelta = (second as ScrollScope).scrollBy(delta)
				previous.element = (t.valueState.value as Number).toFloat()
				val velocity = (t.typeConverter.convertFromVector.invoke(t.velocityVector) as Number).toFloat()
				(third as Ref.FloatRef).element = velocity
				// If the consumed amount differs from the delta by more than 0.5, for example 10
				// asked and 4 consumed, the animation is cancelled.
				if (Math.abs(delta - consumedDelta) > 0.5f) {
					t.cancelAnimation()
				}
				return Unit
			}
			4 -> {
				// Builds a new handler from the config, anchor and callback and installs it on the
				// host view. ViewDisposable code 6 is returned for teardown.
				val t0 = g_2(
					second as HostConfig,
					third as LayoutAnchor,
					3,
					fourth as HostCallback
				)
				val t1 = first as HostView
				t1.handler = t0
				return ViewDisposable(t1, 6)
			}
			else -> {
				val t0 = first as FieldState
				// Input starts only while the field is active; an inactive field still gets a
				// FieldDisposable. The ref is filled after startInput returns, so the edit
				// callback can reach the session through it once the session exists.
				if (t0.isActive()) {
					val ref = Ref.ObjectRef<InputSession?>()
					val t5 = EditCallback(t0.processor, t0.onValueChange, 16, ref)
					val t4 = second as InputService
					val platform = t4.platformService
					platform.startInput(
						third as EditorValue,
						fourth as EditorOptions,
						t5,
						t0.onImeAction
					)
					val session = InputSession(t4, platform)
					t4.currentSession.set(session)
					ref.element = session
					t0.session = session
				}
				return FieldDisposable()
			}
		}
	}
}
