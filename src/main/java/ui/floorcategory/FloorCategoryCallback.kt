/*
 * Handles the floor-category screen's events, and the kind chosen at construction picks the event.
 * Kind 0 receives the category list and installs a new adapter. Any other kind receives a clicked
 * category id, updates the selection in the shared TemplateViewModel and navigates. A null
 * argument throws at the non-null assertion.
 */
package ui.floorcategory

import app.brirorel.viewmodel.TemplateViewModel
import app.navigation.NavControllerFinder
import app.util.NavigationUtils
import com.prividex.brirorel.api.model.TemplateCombinedResponse
import com.prividex.brirorel.main.templates.floor.category.FloorCategoryFragment

class FloorCategoryCallback(
    val fragment: FloorCategoryFragment,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                showcategorys((p1 as List<TemplateCombinedResponse.TemplateFloors.Category>?)!!)
            }
            else -> {
                onFloorCategoryClick((p1 as Int?)!!)
            }
        }
    }


    private fun showcategorys(category: List<TemplateCombinedResponse.TemplateFloors.Category>) {
        // An empty list leaves the previous adapter in place.
        if (category.isNotEmpty()) {
            // Each adapter gets a kind-1 callback of its own, so row clicks come back through
            // onFloorCategoryClick.
            this.fragment.floorCategoryAdapter = FloorCategoryAdapter(category,FloorCategoryCallback( this.fragment,1), (fragment.sharedViewModelLazy.value as TemplateViewModel).pendingCount)
            fragment.getBinding().recyclerView.adapter = fragment.floorCategoryAdapter
        }
    }

    
    private fun onFloorCategoryClick(clickedCategoryId: Int) {
        val currentList = (fragment.sharedViewModelLazy.value as TemplateViewModel).colorsState.value
        (fragment.sharedViewModelLazy.value as TemplateViewModel).colorsState.value =
            currentList?.map {
                // Only the item with the clicked id stays selected: for ids 1, 2 and 3 with 2
                // clicked, only id 2 has selected set to true. A null list stays null.
                it.copy(selected = it.id == clickedCategoryId)
            }?.toMutableList()
        NavigationUtils.navigateSafely(
            NavControllerFinder.findNavController(fragment),
            ActionCategoryToFloors(clickedCategoryId)
        )

    }

}
