package viewmodel

import android.app.Application
import app.base.KoinViewModel
import app.device.PreferencesStore

/** View model of the order-created screen: counts the orders made (for the review prompt). */
class ItemViewModel(application: Application) : KoinViewModel(application) {
    /** The app settings, where the order count is kept ("order_count"). */
    val preferences: PreferencesStore
        get() = repository
}
