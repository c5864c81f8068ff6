/*
 * Returns the activity's view model store, creation extras or factory for modes 0 to 2, and
 * returns the fragment itself for any other mode. Each activity lookup throws unless the fragment
 * is attached.
 */
package app.zenvanor

import com.prividex.brirorel.main.templates.licenceplates.chooselicenceplates.ChooseLicencePlatesFragment

import kotlin.jvm.internal.Lambda

class LicencePlatesProvider(
    val fragment: ChooseLicencePlatesFragment,
    val mode: Int
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
