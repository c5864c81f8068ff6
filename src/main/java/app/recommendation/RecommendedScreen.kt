/*
 * Composes the recommended-templates step of the wizard. It uses the activity-scoped
 * TemplateViewModel and starts the recommended load once per view model. It shows the loaded
 * Recommendation items as a selectable row. On next, it writes the chosen pair's background and
 * floor ids to the view model and then navigates on.
 */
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
import com.prividex.brirorel.R
import com.prividex.brirorel.api.model.Recommendation
import com.prividex.brirorel.main.templates.recommended.RecommendedFragment
import dialog.ConfirmDialog
import kotlinx.coroutines.CancellationException

/**
 * The recommended templates step: loads the recommended background and floor pairs (GET
 * /api/v5/templates/backgrounds/recommended) and shows them as cards; "next" applies the chosen
 * pair's background and floor to the wizard and goes on to the output size.
 */
@Composable
fun RecommendedScreen(fragment: RecommendedFragment) {
    val viewModel = remember(fragment) {
        // Scoped to the activity rather than the fragment, so the selections outlive this fragment
        // and are shared with anything else that uses the activity scope.
        ViewModelProvider(fragment.requireActivity())[TemplateViewModel::class.java]
    }
    // Runs once per view model instance; recomposition alone does not reload.
    LaunchedEffect(viewModel) {
        // A failed load (offline, a server error) shows its message and leaves the list empty.
        try {
            viewModel.loadRecommended()
        } catch (e: Exception) {
            // Cancellation is rethrown, so leaving the screen ends the effect instead of showing
            // an error dialog.
            if (e is CancellationException) throw e
            ConfirmDialog(fragment.requireContext(), fragment.getString(R.string.general_error_title), e.message,
                fragment.getString(android.R.string.ok))
        }
    }
    val items by viewModel.itemsFlow.collectAsState()
    // Other item types in the shared flow are dropped, so every index refers to this filtered
    // list.
    val recommendations = items.filterIsInstance<Recommendation>()
    // -1 means nothing is chosen, so next finds no item through getOrNull and does nothing.
    var selectedIndex by remember { mutableIntStateOf(-1) }
    // Example: with two cards and index 1, next picks the second card. If a reload shrinks the
    // list, an index that is now out of range also makes next do nothing.
    RecommendationRow(
        recommendations = recommendations,
        selectedIndex = selectedIndex,
        onItemClicked = { selectedIndex = it },
        onNextClicked = {
            val chosen = recommendations.getOrNull(selectedIndex) ?: return@RecommendationRow
            viewModel.selectBackground(chosen.background.id)
            viewModel.selectFloor(chosen.floor.id)
            NavHostFragment.findNavController(fragment)
                .navigate(R.id.action_recommendedFragment_to_outputSizeFragment)
        }
    )
}
