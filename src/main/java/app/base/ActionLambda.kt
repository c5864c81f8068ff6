/*
 * Builds navigation graphs from a lambda chosen by a number. Only kind 1 exists: it registers four
 * composable destinations on the NavGraphBuilder passed in and returns Unit. Any other kind throws
 * IllegalArgumentException. Each destination's content is a Function4 object that is called with
 * the destination's receiver scope, its back-stack entry, the current composer and 0.
 */
package app.base

import androidx.navigation.NavGraphBuilder
import app.integration.IntegrationScreenBuilder
import app.integration.IntegrationScreenContent
import androidx.compose.runtime.currentComposer
import androidx.navigation.compose.composable
import com.prividex.brirorel.main.integration.IntegrationFlowFragment

/**
 * A lambda whose body [kind] selects. Kind 1 builds the integration flow's nav graph (the
 * navigation-compose destinations "Request", "PreRequest", "Select" and "RequestSent") for
 * [target], the flow's fragment, with [extra], the flow's nav controller.
 */
class ActionLambda(
    private val kind: Int,
    private val target: Any?,
    private val extra: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            1 -> {
                // The argument must be a NavGraphBuilder, or the cast throws ClassCastException.
                val builder = argument as NavGraphBuilder
                val fragment = target as IntegrationFlowFragment
                fun add(route: String, content: Function4<Any?, Any?, Any?, Any?, Any?>) {
                    // The route strings identify the destinations, so navigation calls must use
                    // exactly these names.
                    builder.composable(route) { entry -> content(this, entry, currentComposer, 0) }
                }
                add("Request", IntegrationScreenContent(1, fragment, extra))
                add("PreRequest", IntegrationScreenContent(0, fragment, extra))
                add("Select", IntegrationScreenBuilder(fragment, 0))
                add("RequestSent", IntegrationScreenBuilder(fragment, 1))
            }
            else -> throw IllegalArgumentException("Unknown action $kind")
        }
        return Unit
    }
}
