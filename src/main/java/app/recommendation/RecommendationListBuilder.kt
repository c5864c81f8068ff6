/*
 * Fills a LazyListScope with one entry per recommendation, each rendered by
 * RecommendationItemContent. The same list is given to the key and content-type lambdas, and the
 * click handler maps the clicked index back to its Recommendation.
 */
package app.recommendation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.lambdas.SwitchedLambda
import app.lists.ItemTypeLambda
import com.prividex.brirorel.api.model.Recommendation
import kotlinx.coroutines.CoroutineScope

class RecommendationListBuilder(private val recommendations : List<Recommendation>, private val columns : Int, private val scope : CoroutineScope, private val state : LazyListState, private val onClick : Function1<Recommendation, Unit>) : Function1<LazyListScope, Unit> {
  override fun invoke(p1: LazyListScope) {
    // Items are keyed by the recommendation's name
    p1.items(recommendations.size, SwitchedLambda(7, AppModuleDefinitions(0), recommendations) as (Int) -> Any, ItemTypeLambda(1, recommendations)) { index -> RecommendationItemContent(recommendations, columns, scope, state) { onClick(recommendations[it]) }.invoke(this, index) }
  }
}
