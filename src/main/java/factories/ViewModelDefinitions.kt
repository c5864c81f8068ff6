/*
 * One Function2 class holds several Koin definition bodies; the variant chosen at construction
 * decides which view model invoke builds. Koin passes the Scope as p1 and the ParametersHolder as
 * p2. Every variant takes the Application from the scope.
 */
package factories

import android.app.Application
import app.order.OrderViewModel
import app.rejection.RejectionViewModel
import approval.LocalCache
import com.prividex.brirorel.api.model.Order
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definitions of view models, selected by [variant] (the second set, next to
 * AppModuleDefinitions): called with the Koin scope and the definition parameters.
 */
class ViewModelDefinitions(private val variant: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Variant 1 reads two parameters, an Order or null and then an Int; fewer parameters make the
     * index read fail. An unknown variant throws when the instance is created.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (variant) {
        // The order (or null) and its id, as the screen passes them.
        1 -> OrderViewModel((p2 as ParametersHolder).values[0] as Order?, p2.values[1] as Int, (p1 as Scope).get<Application>(null))
        2 -> LocalCache((p1 as Scope).get<Application>(null))
        3 -> RejectionViewModel((p1 as Scope).get<Application>(null))
        0 -> ui.NotificationViewModel((p1 as Scope).get<Application>(null))
        4 -> callbacks.LanguageViewModel((p1 as Scope).get<Application>(null))
        5 -> privacypolicy.PrivacyPolicyViewModel((p1 as Scope).get<Application>(null))
        else -> throw IllegalArgumentException("No view model definition $variant")
    }
}
