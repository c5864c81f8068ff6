/*
 * Depending on kind, returns the order activity's default view-model factory (0), its view-model
 * store (1) or its default creation extras (anything else).
 */
package app.camera.capture

import com.prividex.brirorel.main.order.OrderActivity

class ActivityViewModelProvider(
    val activity: OrderActivity,
    val kind: Int
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
