/*
 * Returns one view-model value from the activity, chosen by kind: 0 gives the provider factory, 1
 * the store, and any other value the creation extras.
 */
package app.brirorel.viewmodel

import com.prividex.brirorel.main.templates.CreateInstructionsActivity
import kotlin.jvm.internal.Lambda

class ActivityProviderLambda(
    val activity: CreateInstructionsActivity,
    val kind: Int
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
