package app.ui.click

import com.prividex.brirorel.main.templates.backgrounds.BackgroundsFragment
import kotlin.jvm.internal.Lambda

/**
 * Supplies, selected by [id], the activity's view-model store, creation extras or
 * factory, the fragment's arguments, or the fragment itself.
 */
class FragmentArgsLambda(
    val fragment: BackgroundsFragment,
    val id: Int
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Cases 0 to 2 use the activity, so view models resolved through them are shared across
     * fragments of that activity.
     */
    override fun invoke(): Any? = when (id) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        // Missing arguments fail fast here instead of later when the arguments are parsed.
        3 -> fragment.arguments ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
        else -> fragment
    }
}
