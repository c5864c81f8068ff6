package app.prelogin.navigation

import android.support.v4.media.session.ScopeLookup
import app.device.PreferencesStore
import app.viewmodel.auth.UserViewModel
import com.bumptech.glide.ResultWrapper
import com.prividex.brirorel.prelogin.PreloginFragment
import di.DependencyContainer

/**
 * Index 0 looks up PreferencesStore from the fragment's root scope; any other index resolves the
 * UserViewModel.
 */
class PreloginViewModelLambda(val fragment: PreloginFragment, val index: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        return when (index) {
            0 -> (ScopeLookup.of(fragment).root as DependencyContainer).get(PreferencesStore::class, null)
            else -> ResultWrapper.resolveViewModel(fragment, null, UserViewModel::class)
        }

    }
}
