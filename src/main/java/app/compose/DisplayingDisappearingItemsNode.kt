/*
 * A draw modifier node that draws its content while animator.h is empty, calls animator.d() on
 * detach, and takes its equality and hash from animator alone.
 */
package app.compose

import androidx.compose.foundation.lazy.layout.a_2
import modifier.ModifierNode
import node.DrawNode
import node.NodeDrawScope
import util.Casts

class DisplayingDisappearingItemsNode : ModifierNode(), DrawNode {
    /**
     * Being lateinit, reading it before it is assigned, whether in attach, draw, detach, equals or
     * hashCode, throws UninitializedPropertyAccessException.
     */
    lateinit var animator: a_2

    override fun draw(scope: NodeDrawScope) {
        val items = animator.h
        // Drawing fails as soon as a disappearing item is present
        if (items.size > 0) {
            Casts.castItem(items[0])
            throw NullPointerException()
        }
        scope.drawContent()
    }

    override fun onAttach() {
        // Only requires the animator to be set
        animator
    }

    override fun onDetach() {
        animator.d()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisplayingDisappearingItemsNode) return false
        return animator == other.animator
    }

    override fun hashCode(): Int = animator.hashCode()

    override fun toString(): String = "DisplayingDisappearingItemsNode(animator=" + animator + ")"
}
