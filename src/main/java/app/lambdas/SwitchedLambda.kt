/*
 * Bundles many unrelated one-argument callbacks into one class: the selector chosen at
 * construction picks a branch of invoke, which casts the captured values first and second, and
 * sometimes the argument p1, to the types that branch needs. Several branches make a registration,
 * such as adding a listener, a child transition, a clock animation or component callbacks, and
 * return a DisposeCallback or another disposable that holds the same pair, so setup and teardown
 * stay paired. Other branches are placement or drawing blocks that act on the given scope and
 * return Unit. A few compute a value, such as a back stack entry, an animation spec or a list of
 * constraints. Each branch assumes the captured values were built for its selector; any other
 * value fails at the first cast.
 */
package app.lambdas

import actions.Action
import android.content.Context
import androidx.lifecycle.F_2
import androidx.lifecycle.v_2
import animatedcontent.ContentScopeNode
import animatedcontent.ContentTransitionScope
import animatedcontent.SizeTransform
import animatedcontent.SizeTransformNode
import animation.AnimationClock
import animation.ClockAnimation
import animation.FiniteSpec
import animation.Segment
import animation.Specs
import animation.Transition
import animation.TransitionLoop
import calls.PendingCall
import drawcalls.DrawCalls
import drawing.ContentDrawScope
import effects.DisposeCallback
import effects.SimpleDisposable
import entries.EntryFactory
import geometry.IntOffsetPacking
import gestures.DragDelta
import gestures.DraggableNode
import gestures.GestureInteraction
import gestures.ScrollDeltaHolder
import gestures.ScrollLogic
import gestures.ScrollLogicHolder
import gestures.ScrollOrientation
import gestures.VelocityEvent
import graphics.FillBrush
import graphics.LayerBlockHolder
import graphics.LayerModifierNode
import graphics.OutlinePath
import graphics.ShapePath
import graphs.StartDestinations
import helpers.Preconditions
import helpers.VelocityTracking
import hierarchy.Hierarchy
import items.ItemContent
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import layout.Placeable
import layout.PlacementScope
import lazygrid.ConstraintsProvider
import lazygrid.LineProvider
import lazygrid.MeasuredItem
import lazygrid.SpanSize
import locals.NodeLocals
import mapping.Mapper
import offsets.OffsetCopies
import platform.ConfigCallbacks
import platform.Listener
import platform.ListenerRegistry
import platform.PlatformLocals
import platform.RecomposerHolder
import platform.ResourceCallbacks
import platform.SnapshotRegistry
import platform.ViewSettings
import pointer.PointerChange
import pointer.PointerHandler
import popup.PopupDisposable
import popup.PopupLayout
import popup.PositionProvider
import registry.Registry
import registry.RegistryEntry
import runtime.DerivedValue
import runtime.ValueState
import snapshots.SnapshotHandle
import textinput.SessionHolder
import tracking.PointerVelocityTracker
import units.ConstraintsValue
import units.IntOffsets
import units.SizeValue
import units.VelocityParts
import velocities.VelocityPacking
import velocity.AxisVelocityTracker
import java.lang.ref.WeakReference

/** One-argument function whose behaviour is picked by [selector]. */
class SwitchedLambda(val selector: Int, val first: Any?, val second: Any?) : Lambda<Any?>(1), (Any?) -> Any? {

	/**
	 * Constructor for selector 3. It stores owner as first and controller as second, the reverse
	 * of the parameter order, because branch 3 casts them back that way.
	 */
	constructor(controller: NavigationController, owner: v_2) : this(3, owner, controller)

	@Suppress("UNCHECKED_CAST")
	override fun invoke(p1: Any?): Any? {
		when(selector) {
			// Enter and exit start at -1 and keep that value unless the default animation block
			// sets them. Pop enter and pop exit are always forced to -1.
			0 -> {
				val t = p1 as NavOptionsBuilder
				val animBuilder = NavOptionDefaults.animations
				val anim = AnimBuilder()
				anim.enter = -1
				anim.exit = -1
				animBuilder.invoke(anim)
				val options = t.builder
				options.enterAnim = anim.enter
				options.exitAnim = anim.exit
				options.popEnterAnim = -1
				options.popExitAnim = -1
				val s = first as NavGraph
				if (s is NavDestinationGraph) {
					// Pop up to the start destination unless the current destination lies inside this graph
					var found = false
					// Scans the graph's hierarchy and stops at the first destination equal to the
					// destination of the controller's current entry. The pop-up settings below
					// apply only when no match is found.
					for (navDest in Hierarchy.of(s)) {
						val controller = second as NavigationController
						if (navDest == controller.currentEntry()?.destination) {
							found = true
							break
						}
					}
					if (!found) {
						val controller = second as NavigationController
						// The pop-up target is the start destination of the controller's whole
						// graph. Inclusiveness is whatever the default pop-up block sets on a
						// fresh PopUpBuilder.
						t.popUpToId = StartDestinations.find(controller.graph()).id
						val popUpBuilder = NavOptionDefaults.popUpTo
						val popUp = PopUpBuilder()
						popUpBuilder.invoke(popUp)
						t.popUpToInclusive = popUp.inclusive
					}
				}
				return Unit
			}
			// Resolves an entry through the navigator. It returns null when the entry has no
			// destination or the navigator returns null. It returns the same entry when the
			// navigator gives back the same destination. Otherwise it builds a new entry for the
			// returned destination, using the original arguments plus that destination's defaults
			// and the controller's context, host lifecycle state and view model.
			1 -> {
				val t = p1 as NavBackStackEntry
				var destinationPair: NavBackStackEntry? = null
				val navDest = t.destination
				if (navDest != null) {
					val args = t.arguments()
					val options = second as NavOptions?
					val navigator = first as Navigator
					val target = navigator.navigate(navDest, args, options)
					if (target != null) {
						if (target == navDest) {
							destinationPair = t
						} else {
							val state = navigator.state()
							val targetArgs = target.addDefaultArguments(t.arguments())
							val controller = state.controller
							destinationPair = EntryFactory.create(
								controller.context,
								target,
								targetArgs,
								controller.hostLifecycleState(),
								controller.viewModel
							)
						}
					}
				}
				return destinationPair
			}
			// Applies the new position provider and recomputes the popup position at once, before
			// the disposable is returned.
			2 -> {
				val popup = first as PopupLayout
				popup.setPositionProvider(second as PositionProvider)
				popup.updatePosition()
				return PopupDisposable()
			}
			3 -> {
				(second as NavigationController).attachLifecycle(first as v_2)
				return SimpleDisposable(0)
			}
			4 -> {
				return DisposeCallback(1, first, second)
			}
			// Branches 5 and 6 read the layer block from second each time placement runs, so a
			// block replaced between layouts is used on the next placement.
			5 -> {
				val scope = p1 as PlacementScope
				val layerBlock = (second as LayerBlockHolder).layerBlock
				PlacementScope.placeWithLayer(scope, first as Placeable, layerBlock)
				return Unit
			}
			6 -> {
				val scope = p1 as PlacementScope
				val layerBlock = (second as LayerModifierNode).layerBlock
				PlacementScope.placeWithLayer(scope, first as Placeable, layerBlock)
				return Unit
			}
			// p1 serves both as the lookup index into second and as the first argument to the item
			// content. An index outside the list throws from the lookup before the content is
			// invoked.
			7 -> {
				val index = (p1 as Number).toInt()
				val item = (second as List<*>)[index]
				return (first as ItemContent).invoke(index, item)
			}
			8 -> {
				val scope = p1 as PlacementScope
				// The z index is read from state at placement time. The placeable is placed at the
				// origin plus its apparentOffset, after prepare has been called on the scope.
				val zIndex = (second as ContentScopeNode).zIndexState.floatValue()
				val placeable = first as Placeable
				val offset = IntOffsetPacking.pack(0, 0)
				PlacementScope.prepare(scope, placeable)
				placeable.placeAt(IntOffsets.plus(offset, placeable.apparentOffset), zIndex, null)
				return Unit
			}
			// Picks the size animation spec for a content transition segment. Initial and target
			// sizes are looked up by the segment's states, and a missing entry counts as packed
			// size 0. If a SizeTransform is set and its spec function returns a non-null spec for
			// the two sizes, that spec is used; otherwise a default spring is returned.
			9 -> {
				val segment = p1 as Segment
				val scope = first as ContentTransitionScope
				val sizes = scope.targetSizes
				val initialSize = sizes.e(segment.initialState()) as ValueState?
				val valueX = if (initialSize != null) (initialSize.value as SizeValue).packed else 0L
				var valueY = 0L
				val targetSize = sizes.e(segment.targetState()) as ValueState?
				if (targetSize != null) {
					valueY = (targetSize.value as SizeValue).packed
				}
				val transform = (second as SizeTransformNode).sizeTransform.value as SizeTransform?
				if (transform != null) {
					val spec = transform.sizeAnimationSpec.invoke(
						SizeValue(valueX),
						SizeValue(valueY)
					) as FiniteSpec?
					if (spec != null) {
						return spec
					}
				}
				return Specs.spring(0.0f, null, 7)
			}
			10 -> {
				val clock = first as AnimationClock
				val animation = second as ClockAnimation
				// Adds the animation and sets pending so the clock sees waiting work. The
				// DisposeCallback with code 2 keeps the same clock and animation pair for removal.
				clock.animations.add(animation)
				clock.pending.value = true
				return DisposeCallback(2, clock, animation)
			}
			11 -> {
				val transition = second as Transition
				val loop = TransitionLoop(transition, null)
				(first as CoroutineScope).launch(
					start = CoroutineStart.UNDISPATCHED,
					block = loop as suspend CoroutineScope.() -> Unit
				)
				return SimpleDisposable(1)
			}
			12 -> {
				val parent = first as Transition
				val child = second as Transition
				// The child joins the parent's children. DisposeCallback code 3 holds the same
				// pair for the reverse step.
				parent.children.add(child)
				return DisposeCallback(3, parent, child)
			}
			13 -> {
				return DisposeCallback(4, first, second)
			}
			14 -> {
				// Draws the node content first and then fills the outline path over it with the
				// brush. Branch 15 does the same with a plain shape path.
				val scope = p1 as ContentDrawScope
				scope.drawContent()
				DrawCalls.drawPath(scope, (first as OutlinePath).path, second as FillBrush, 0.0f, null, 60)
				return Unit
			}
			15 -> {
				val scope = p1 as ContentDrawScope
				scope.drawContent()
				DrawCalls.drawPath(scope, first as ShapePath, second as FillBrush, 0.0f, null, 60)
				return Unit
			}
			16 -> {
				val entry = second as RegistryEntry
				(first as Registry).unregister(entry)
				return Unit
			}
			17 -> {
				val value = (second as Mapper).invoke(p1)
				(first as F_2).k(value)
				return Unit
			}
			18 -> {
				(first as PointerHandler).target.remove(second as GestureInteraction)
				return Unit
			}
			// Feeds a pointer change into the velocity tracker and computes a velocity capped by
			// the platform's maximum fling velocity on every call.
			19 -> {
				val change = p1 as PointerChange
				val tracker = first as PointerVelocityTracker
				VelocityTracking.addChange(tracker, change)
				val node = second as DraggableNode
				val maxVelocity = (NodeLocals.currentValueOf(node, PlatformLocals.viewConfiguration) as ViewSettings)
					.maximumFlingVelocity()
				val limit = VelocityPacking.pack(maxVelocity, maxVelocity)
				// The negated comparisons also fail for NaN, so a NaN or non-positive maximum
				// velocity reaches Preconditions.fail.
				if (!(VelocityParts.x(limit) > 0.0f) || !(VelocityParts.y(limit) > 0.0f)) {
					Preconditions.fail(
						"maximumVelocity should be a positive value. You specified=" + VelocityParts.describe(limit)
					)
				}
				val limitX = VelocityParts.x(limit)
				val xTracker = tracker.xTracker as AxisVelocityTracker
				val xVelocity = xTracker.calculateVelocity(limitX)
				val limitY = VelocityParts.y(limit)
				val yTracker = tracker.yTracker as AxisVelocityTracker
				val velocity = VelocityPacking.pack(xVelocity, yTracker.calculateVelocity(limitY))
				// Both axis sample buffers and the last time are cleared after the velocity is
				// read, so the next computation starts from an empty tracker.
				xTracker.samples.fill(null)
				xTracker.index = 0
				yTracker.samples.fill(null)
				yTracker.index = 0
				tracker.lastTime = 0L
				val channel = node.channel
				// NaN components are sent as 0. trySend does not suspend, so an event the channel
				// cannot take at once is not waited for.
				if (channel != null) {
					val xValue = if (VelocityParts.x(velocity).isNaN()) 0.0f else VelocityParts.x(velocity)
					val yValue = if (!VelocityParts.y(velocity).isNaN()) VelocityParts.y(velocity) else 0.0f
					channel.trySend(VelocityEvent(VelocityPacking.pack(xValue, yValue)))
				}
				return Unit
			}
			20 -> {
				val delta = (p1 as DragDelta).offset
				// The delta is copied differently for horizontal and vertical orientation, and the
				// source is set to 1 before either path below runs.
				val velocity = if ((second as ScrollLogic).orientation == ScrollOrientation.Horizontal) {
					OffsetCopies.copy(delta, 0.0f, 1)
				} else {
					OffsetCopies.copy(delta, 0.0f, 2)
				}
				val logic = (first as ScrollLogicHolder).logic
				logic.source = 1
				val overscroll = logic.overscrollEffect
				// Overscroll is applied only when an effect exists and the state can scroll in at
				// least one direction. Otherwise the delta goes straight to dispatchScroll.
				if (overscroll != null && (logic.scrollableState.canScrollForward() || logic.scrollableState.canScrollBackward())) {
					overscroll.applyToScroll(velocity, logic.source, logic.performScroll)
				} else {
					ScrollLogic.dispatchScroll(logic, logic.scrollScope, velocity, 1)
				}
				return Unit
			}
			21 -> {
				val holder = first as ScrollDeltaHolder
				// The pending delta is read and zeroed before the consumer runs, so any delta
				// added during the call is kept for the next flush rather than sent twice.
				val pending = holder.pendingDelta
				holder.pendingDelta = 0.0f
				(second as (Float) -> Any?).invoke(pending)
				return Unit
			}
			22 -> {
				val call = second as PendingCall
				// The release runs while holding the monitor of first, so it is serialized with
				// other code that synchronizes on that same object.
				synchronized(first as Any) {
					call.release()
				}
				return Unit
			}
			23 -> {
				// Builds child constraints for one grid line, with span offsets accumulating. For
				// example, spans [2, 1] with firstItemIndex 5 give item 5 constraints(0, 2) and
				// item 6 constraints(2, 1).
				val lineIndex = (p1 as Number).toInt()
				val line = (first as LineProvider).lineOf(lineIndex)
				val spans = line.spans as List<*>
				val result = ArrayList<Pair<Int, ConstraintsValue>>(spans.size)
				val count = spans.size
				var itemIndex = line.firstItemIndex
				var startSpan = 0
				for (index in 0 until count) {
					val span = (spans[index] as SpanSize).packed.toInt()
					val constraints = (second as ConstraintsProvider).childConstraints(startSpan, span)
					result.add(itemIndex to ConstraintsValue(constraints))
					itemIndex++
					startSpan += span
				}
				return result
			}
			24 -> {
				val scope = p1 as PlacementScope
				val items = first as ArrayList<*>
				val size = items.size
				for (itemPosition in 0 until size) {
					val item = items[itemPosition] as MeasuredItem
					// Int.MIN_VALUE marks an item whose position has not been set, so placing it
					// fails with IllegalArgumentException.
					if (item.mainAxisLayoutSize == Int.MIN_VALUE) {
						throw IllegalArgumentException("position() should be called first")
					}
					val placeables = item.placeables
					val count = placeables.size
					for (index in 0 until count) {
						val placeable = placeables[index] as Placeable
						var offset = item.offset
						val key = item.key
						item.itemAnimator.animationFor(index, key)
						// The packed offset holds x in the high 32 bits and y in the low 32 bits.
						// For example, with a main axis size of 1000, y 100 and height 50, the
						// mirrored y is 850.
						if (item.reverseLayout) {
							// Mirror the y position inside the main axis size
							offset = IntOffsetPacking.pack(
								(offset shr 32).toInt(),
								item.mainAxisLayoutSize - (offset and 0xffffffffL).toInt() - placeable.height
							)
						}
						PlacementScope.place(scope, placeable, IntOffsets.plus(offset, item.visualOffset))
					}
				}
				(second as DerivedValue).value
				return Unit
			}
			25 -> {
				val context = first as Context
				val applicationContext = context.applicationContext
				val callbacks = second as ConfigCallbacks
				// Callbacks are registered on the application context. DisposeCallback code 5
				// (code 6 in branch 26) keeps the given context and callbacks for unregistering.
				applicationContext.registerComponentCallbacks(callbacks)
				return DisposeCallback(5, context, callbacks)
			}
			26 -> {
				val context = first as Context
				val applicationContext = context.applicationContext
				val callbacks = second as ResourceCallbacks
				applicationContext.registerComponentCallbacks(callbacks)
				return DisposeCallback(6, context, callbacks)
			}
			27 -> {
				val action = Action(second, 19)
				return SnapshotRegistry(first as SnapshotHandle, action)
			}
			// Marks the registry disposed while holding its lock. Each observer whose weak
			// reference is still alive has its session disposed and cleared, and then the list is
			// emptied. The recomposer runner is cancelled after the lock is released.
			28 -> {
				val registry = first as SnapshotRegistry
				synchronized(registry.lock) {
					registry.disposed = true
					val observers = registry.observers
					val size = observers.size
					if (size > 0) {
						val content = observers.content
						var index = 0
						do {
							val holder = (content[index] as WeakReference<*>).get() as SessionHolder?
							if (holder != null) {
								val session = holder.session
								if (session != null) {
									holder.dispose(session)
									holder.session = null
								}
							}
						} while (++index < size)
					}
					registry.observers.clear()
				}
				(second as RecomposerHolder).recomposer.runner.cancel()
				return Unit
			}
			else -> {
				// Any selector not matched above, including values beyond 28, removes the listener
				// from the registry while holding the registry's lock.
				val registry = first as ListenerRegistry
				val listener = second as Listener
				synchronized(registry.lock) {
					registry.listeners.remove(listener)
				}
				return Unit
			}
		}
	}
}
