/*
 * Evaluates a check against each node a tree traversal visits and writes the outcome into a shared
 * BooleanRef. The constructor's kind picks one of four checks. Kinds 0 and 2 return
 * TraversalAction values, kind 1 returns a Boolean, and any other kind returns Unit.
 */
package ui.draganddrop

import app.dispatch.Validator
import scroll.ScrollableModifierNode
import kotlin.jvm.internal.Ref
import ui.flag.FlaggedNode
import ui.node.TraversableTreeNode
import ui.node.TraversalAction
import ui.text.TextFieldNode

/** Callback run for each visited node; [kind] selects the check and [result] collects its outcome. */
class DragAndDropPredicate : Function1<Any?, Any> {
    val kind: Int
    val result: Ref.BooleanRef

    /**
     * The event and node arguments are not stored; this constructor only fixes kind 0.
     */
    constructor(event: DragAndDropEvent, node: DragAndDropTargetNode, result: Ref.BooleanRef) {
        this.kind = 0
        this.result = result
    }

    constructor(result: Ref.BooleanRef, kind: Int) {
        this.kind = kind
        this.result = result
    }

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val otherNode = p1 as DragAndDropTargetNode
                // Detached nodes are skipped along with everything below them.
                if (!otherNode.isAttached) {
                    return TraversalAction.SkipSubtreeAndContinueTraversal
                }
                // Each target must begin a session without a child target.
                if (otherNode.childTarget != null) {
                    Validator.fail("DragAndDropTarget self reference must be null at the start of a drag and drop session")
                }
                otherNode.childTarget = null
                result.element = result.element
                return TraversalAction.ContinueTraversal
            }
            1 -> {
                val node = p1 as TraversableTreeNode
                // Once an enabled node has been found, the result stays true for the remaining
                // nodes.
                val found = if (!result.element) {
                    (node as ScrollableModifierNode).enabled
                } else {
                    true
                }
                result.element = found
                // Returns false after a match, so the caller gets false as soon as any node is
                // enabled.
                return !found
            }
            2 -> {
                // The first flagged node clears the result and cancels the traversal.
                if ((p1 as FlaggedNode).isFlagged) {
                    result.element = false
                    return TraversalAction.CancelTraversal
                }
                return TraversalAction.ContinueTraversal
            }
            else -> {
                // This branch can only clear the result, so the caller has to start it at true.
                if ((p1 as TextFieldNode).state.value.content.text.length > 0) {
                    result.element = false
                }
                return Unit
            }
        }
    }
}
