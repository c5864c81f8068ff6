/*
 * First screen before login. It reads the stored preferences through Koin and watches a
 * UserViewModel. Its three LiveData streams go to PreloginFragmentLambda, which gets this fragment
 * and a code. Once the view exists, it starts preloginDelayedNavigation in a coroutine.
 */
package com.prividex.brirorel.prelogin

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.databinding2.PreloginBinding
import app.viewmodel.auth.UserViewModel
import com.prividex.brirorel.R
import kotlinx.coroutines.launch
import app.device.PreferencesStore
import app.prelogin.navigation.PreloginFragmentLambda
import app.prelogin.navigation.preloginDelayedNavigation
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PreloginFragment : BaseFragment<PreloginBinding>() {

    /**
     * Injected lazily by Koin, so it is resolved on first access.
     */
    val preferencesStore: PreferencesStore by inject()
    val profileViewModel: UserViewModel by viewModel()

    override fun getLayoutId() = R.layout.fragment_prelogin

    override fun observeViewModel() {
        super.observeViewModel()

        // Primary button: log in; secondary button: create an account.
        getViewModel().userState.observe(viewLifecycleOwner) { PreloginFragmentLambda(this, 0)(it) }
        // Each emission builds a fresh PreloginFragmentLambda and calls it with the value.
        getViewModel().userError.observe(viewLifecycleOwner) { PreloginFragmentLambda(this, 1)(it) }

        // The stored user was refreshed: open the main screen or the privacy policy.
        getViewModel().responseLiveData.observe(viewLifecycleOwner) { PreloginFragmentLambda(this, 2)(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Started from onViewCreated, so a new run begins each time the view is rebuilt, for
        // example after returning from the back stack.
        launch {
            preloginDelayedNavigation()
        }
    }

    /**
     * Returning the concrete UserViewModel lets observeViewModel reach its streams without casts.
     */
    override fun getViewModel(): UserViewModel = profileViewModel
}
