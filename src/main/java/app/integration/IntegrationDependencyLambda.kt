/*
 * Produces one of three values for an IntegrationFlowFragment, picked by the index fixed at
 * construction. Index 0 passes the ApiRoutes class to a on the object reached through
 * a_2.t(fragment), index 1 does the same with PreferencesStore, and any other index returns the
 * fragment's arguments Bundle.
 */
package app.integration

import app.device.PreferencesStore
import H7.R
import H7.a
import com.prividex.brirorel.api.ApiRoutes
import com.prividex.brirorel.main.integration.IntegrationFlowFragment

class IntegrationDependencyLambda(
    private val fragment: IntegrationFlowFragment,
    private val index: Int,
) : () -> Any {
    /**
     * Each call evaluates the branch again. Any index besides 0 and 1, negatives included, takes
     * the arguments branch, which throws IllegalStateException when the fragment has no arguments.
     */
    override fun invoke(): Any =
        when (index) {
            0 -> (android.support.v4.media.
                session.
                a_2.
                t(fragment).
                R as H7.a_2).
                a(ApiRoutes::class, null)
            1 -> (android.support.v4.media.
                session.
                a_2.
                t(fragment).
                R as H7.a_2).
                a(PreferencesStore::class, null)
            else -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        }
}
