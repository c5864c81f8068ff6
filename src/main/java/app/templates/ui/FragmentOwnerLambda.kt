package app.templates.ui

import com.prividex.brirorel.main.templates.backgrounds.category.BackgroundCategoryFragment

import kotlin.jvm.internal.Lambda

/** Supplies the activity's view model store, creation extras or factory, or the fragment itself. */
class FragmentOwnerLambda(
    private val fragment: BackgroundCategoryFragment,
    private val kind: Int,
) : Lambda<Any>(0),
    Function0<Any> {
    override fun invoke(): Any = when (kind) {
        // requireActivity throws if the fragment is not attached, so these must run after
        // attachment.
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
