/*
 * A navigation action that carries a floor category id as an Int argument.
 */
package ui.floorcategory

import android.os.Bundle
import androidx.navigation.NavDirections

/** From the floor categories to the floors of the category [floorCategoryId]. */
data class ActionCategoryToFloors(val floorCategoryId: Int) : NavDirections {
    /**
     * This is a fixed literal rather than an R reference, so it must match the action id in the
     * navigation graph.
     */
    override val actionId: Int
        get() = 2131296330

    override val arguments: Bundle
        get() = Bundle().apply { putInt("floorCategoryId", floorCategoryId) }
}
