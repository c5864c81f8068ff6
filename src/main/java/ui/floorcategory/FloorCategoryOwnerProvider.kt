/*
 * Supplies values by kind: kinds 0 to 2 return the host activity's view model store, creation
 * extras and factory, so view models are scoped to the activity. Kind 3 and any other kind return
 * the fragment.
 */
package ui.floorcategory

import com.prividex.brirorel.main.templates.floor.category.FloorCategoryFragment

class FloorCategoryOwnerProvider(
    val fragment: FloorCategoryFragment,
    val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> return fragment.requireActivity().viewModelStore
            1 -> return fragment.requireActivity().defaultViewModelCreationExtras
            2 -> return fragment.requireActivity().defaultViewModelProviderFactory
            3 -> return fragment
            else -> return fragment
        }
    }
}
