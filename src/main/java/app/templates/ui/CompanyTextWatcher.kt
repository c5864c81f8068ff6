/*
 * Navigation directions that carry one category id under a Bundle key, which the destination's
 * argument must match.
 */
package app.templates.ui

import android.os.Bundle
import androidx.navigation.NavDirections

/** From the background categories to the backgrounds of the category [backgroundCategoryId]. */
data class CompanyTextWatcher(val backgroundCategoryId: Int) : NavDirections {
    override val actionId: Int
        get() = 2131296310

    /**
     * Each read builds a new Bundle from the current id.
     */
    override val arguments: Bundle
        get() = Bundle().apply { putInt("backgroundCategoryId", backgroundCategoryId) }
}
