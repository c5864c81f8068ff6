/*
 * Adapts Compose runtime calls for code that passes the Composer by hand. A composable lambda is
 * invoked as a (Composer, Int) function with no changed flags, and the group-ending call is chosen
 * by group kind. A scope's restart block is registered through updateScope. The compound key hash
 * is folded to an Int with hashCode: a Long with high half 5 and low half 3 gives 6. The file also
 * reads the integrations state as flags and builds a brush border modifier.
 */
package app.gallery

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope
import app.integration.IntegrationsState
import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Runs [content] in [composer] from compiled-style code that passes the composer explicitly (a
 * composable lambda is a (Composer, Int) function once compiled).
 */
@Suppress("UNCHECKED_CAST")
fun emitComposable(composer: Composer, content: @Composable () -> Unit) {
    (content as Function2<Composer, Int, Any?>).invoke(composer, 0)
}

/** The composer's compound key hash (Composer.compositeKeyHashCode) as the node's Int key. */
val Composer.compositeKeyHash: Int
    get() = compositeKeyHashCode.hashCode()

/** `currentCompositionLocalMap()` as compiled code reads it. */
operator fun CompositionLocalMap.invoke(): CompositionLocalMap = this

/** Ends the current group: a node group (endNode) when [isNode], otherwise a replace group. */
fun Composer.end(isNode: Boolean) {
    // The end call must match the kind of group being closed, node for a started node and replace
    // group for startReplaceGroup. Otherwise the composer's group stack falls out of step.
    if (isNode) endNode() else endReplaceGroup()
}

/** The restart block of a recompose scope (ScopeUpdateScope.updateScope). */
var ScopeUpdateScope.block: ((Composer, Int) -> Unit)?
    get() = null
    set(value) {
        // Assigning null is ignored, which leaves any block already registered on the scope.
        if (value != null) updateScope(value)
    }

/** The content phase the integrations screen animates between (request sent or choosing). */
val IntegrationsState.phase: Boolean
    get() = isRequestSent

/** The chosen integration, if any. */
val IntegrationsState.selection: String?
    get() = selectedId

/** Whether a load or request is running. */
val IntegrationsState.isLoading: Boolean
    get() = isLoadingInitially || isSendingRequest

/** A border of [widthDp] with [brush] in [shape] (Modifier.border). */
fun borderModifierElement(widthDp: Float, brush: Brush, shape: Shape): Modifier = Modifier.border(widthDp.dp, brush, shape)
