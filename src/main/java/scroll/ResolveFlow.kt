/*
 * Runs inside a FlowScope and, on each event, updates two shared references. selectedRef holds the
 * item being followed, and resultRef holds the latest item matching it. Both stay set after the
 * loop ends.
 */
package scroll

import gesture.FlowItem
import gesture.FlowScope
import gesture.FlowStage
import gesture.FlowUtils
import gesture.ItemMatcher
import kotlin.jvm.internal.Ref

class ResolveFlow(
    private val selectedRef: Ref.ObjectRef<FlowItem>,
    private val resultRef: Ref.ObjectRef<FlowItem?>
) {
    // Follows the selected item across events until it is released, consumed or out of bounds.
    suspend operator fun FlowScope.invoke() {
        resolve@ do {
            val s = loadState(FlowStage.Main)
            // An empty item list also stops the loop, since all on an empty list is true. The or
            // operator evaluates both sides.
            var shouldStop = (
                    s.items.all { FlowUtils.isReleased(it) } or
                            s.items.any { it.isConsumed() || FlowUtils.isOutside(it, node.size, currentState()) }
                    )

            (loadState(FlowStage.Final)).items.apply {
                if (any { it.isConsumed() }) {
                    shouldStop = true
                }
            }

            // When the followed item is released, following passes to the first item that is still
            // active. resultRef is updated before any break, so it reflects the last event.
            if (FlowStateChecker.isItemReleased(s, selectedRef.element.id)) {
                val latest = s.items.firstOrNull { item -> item.active }
                if (latest == null) {
                    shouldStop = true
                } else {
                    selectedRef.element = latest
                    resultRef.element = latest
                }
            } else {
                resultRef.element = s.items.firstOrNull { item -> ItemMatcher.matches(item.id, selectedRef.element.id) }
            }

            if (shouldStop) {
                break@resolve
            }
        } while (true)
    }
}
