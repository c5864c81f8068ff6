/*
 * Supplies, by op code, the host activity's viewModelStore (0), creation extras (1) or default
 * factory (2), and otherwise the fragment itself; requireActivity throws if the fragment is
 * detached.
 */
package app.outputsize

import com.prividex.brirorel.main.templates.outputsize.OutputSizeFragment

class FragmentOwnerLambda(
    private val fragment: OutputSizeFragment,
    private val op: Int
) : Function0<Any> {
    override fun invoke(): Any = when (op) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
