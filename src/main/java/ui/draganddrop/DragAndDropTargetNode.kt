/*
 * Routes drag-and-drop events through a tree of target nodes. updateDragTargets finds the child
 * target under the pointer, notifies a newly entered target, clears the one that was left, and
 * recurses into the active target. currentTarget holds the child the pointer is over. Ended,
 * entered and started events forward to childTarget when it is set, and otherwise to
 * currentTarget.
 */
package ui.draganddrop

import app.navigation.NavControllerFinder
import kotlin.jvm.internal.Ref
import ui.modifier.BaseModifierNode
import ui.node.DelegatableTreeNode
import ui.node.TraversableTreeNode
import ui.platform.DragAndDropOwner
import ui.search.ChildSearchPredicate
import ui.tree.NodeTreeUtils

class DragAndDropTargetNode(val ownerNode: DragAndDropOwner) : BaseModifierNode(), TraversableTreeNode, DelegatableTreeNode {
    var currentTarget: DragAndDropTargetNode? = null
    var childTarget: DragAndDropTargetNode? = null

    /**
     * Clears the whole chain below this node first, then drops currentTarget; childTarget is left
     * in place.
     */
    fun clearDragTargets(event: DragAndDropEvent) {
        childTarget?.clearDragTargets(event)
        currentTarget?.clearDragTargets(event)
        currentTarget = null
    }

    fun updateDragTargets(event: DragAndDropEvent) {
        val current = currentTarget
        val target: DragAndDropTargetNode?
        val dragEvent = if (current != null) event.dragEvent else null
        if (current != null && dragEvent != null &&
            NodeTreeUtils.containsOffset(current, NavControllerFinder.offset(dragEvent.x, dragEvent.y))
        ) {
            target = current
        } else if (!node.isAttached) {
            target = null
        } else {
            // Look for the child node under the event position.
            val ref = Ref.ObjectRef<Any?>()
            // Searches the children with check kind 3; the first match lands in ref.
            NodeTreeUtils.traverseChildren(this, ChildSearchPredicate(ref, this, 3, event))
            target = ref.element as DragAndDropTargetNode?
        }

        // Example: the pointer moves from child A to child B. target is B and current is A, so the
        // third branch runs: B is entered and updated, A is cleared, and currentTarget becomes B.
        if (target != null && current == null) {
            target.notifyDragEntered(event)
            target.updateDragTargets(event)
            childTarget?.clearDragTargets(event)
        } else if (target == null && current != null) {
            val child = childTarget
            if (child != null) {
                child.notifyDragEntered(event)
                child.updateDragTargets(event)
            }
            current.clearDragTargets(event)
        } else if (target != current) {
            if (target != null) {
                target.notifyDragEntered(event)
                target.updateDragTargets(event)
            }
            current?.clearDragTargets(event)
        } else if (target != null) {
            target.updateDragTargets(event)
        } else {
            childTarget?.updateDragTargets(event)
        }
        currentTarget = target
    }

    fun notifyDragEnded(event: DragAndDropEvent) {
        val child = childTarget
        if (child == null) {
            currentTarget?.notifyDragEnded(event)
        } else {
            child.notifyDragEnded(event)
        }
    }

    override fun onReset() {
        childTarget = null
        currentTarget = null
    }

    /**
     * All target nodes share this key, so a traversal keyed on it reaches only drag-and-drop
     * targets.
     */
    override fun getTraversalKey(): Any {
        return DragAndDropTraversalKey
    }

    /**
     * Returns false when neither a current target nor a child target exists.
     */
    fun dispatchDragStarted(event: DragAndDropEvent): Boolean {
        val current = currentTarget
        return if (current == null) {
            childTarget?.dispatchDragStarted(event) ?: false
        } else {
            current.dispatchDragStarted(event)
        }
    }

    fun notifyDragEntered(event: DragAndDropEvent) {
        val child = childTarget
        if (child == null) {
            currentTarget?.notifyDragEntered(event)
        } else {
            child.notifyDragEntered(event)
        }
    }
}
