package app.recommendation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.brirorel.viewmodel.TemplateViewModel
import com.prividex.brirorel.api.model.Recommendation
import com.prividex.brirorel.main.templates.recommended.RecommendedFragment

/**
 * The recommended templates step: loads the recommended background and floor pairs (GET
 * /api/v5/templates/backgrounds/recommended) and shows them as cards; "next" applies the chosen
 * pair's background and floor to the wizard and returns to the step before.
 */
@Composable
fun RecommendedScreen(fragment: RecommendedFragment) {
    val viewModel = remember(fragment) {
        ViewModelProvider(fragment.requireActivity())[TemplateViewModel::class.java]
    }
    LaunchedEffect(viewModel) {
        viewModel.loadRecommended()
    }
    val items by viewModel.itemsFlow.collectAsState()
    val recommendations = items.filterIsInstance<Recommendation>()
    var selectedIndex by remember { mutableIntStateOf(-1) }
    RecommendationRow(
        recommendations = recommendations,
        selectedIndex = selectedIndex,
        onItemClicked = { selectedIndex = it },
        onNextClicked = {
            val chosen = recommendations.getOrNull(selectedIndex) ?: return@RecommendationRow
            viewModel.selectBackground(chosen.background.id)
            viewModel.selectFloor(chosen.floor.id)
            NavHostFragment.findNavController(fragment).navigateUp()
        }
    )
}
