package ralratra.adapter

import com.prividex.brirorel.main.templates.logo.ralratra.RalraTraFragment

/**
 * Supplies the activity's view model store, creation extras or factory,
 * or the fragment itself, depending on [kind].
 */
class PlacementOwnerProvider(
    private val fragment: RalraTraFragment,
    private val kind: Int
) : Function0<Any> {
    /**
     * Kinds 0 to 2 come from the activity, so a view model built from them is shared with the
     * activity.
     */
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
