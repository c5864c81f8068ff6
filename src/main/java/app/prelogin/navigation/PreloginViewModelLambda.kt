/*
 * Supplies a dependency to PreloginFragment, chosen by index: 0 returns the PreferencesStore from
 * Koin and any other index returns the UserViewModel; each call resolves it again.
 */
package app.prelogin.navigation

import org.koin.android.ext.android.get
import app.device.PreferencesStore
import app.viewmodel.auth.UserViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.prividex.brirorel.prelogin.PreloginFragment


class PreloginViewModelLambda(val fragment: PreloginFragment, val index: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        return when (index) {
            0 -> fragment.get<PreferencesStore>()
            else -> fragment.getViewModel<UserViewModel>()
        }

    }
}
