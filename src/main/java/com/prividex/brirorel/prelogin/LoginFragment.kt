package com.prividex.brirorel.prelogin

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import common.MessageUtils
import app.brirorel.viewmodel.ValueObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.databinding2.DialogBinding
import app.viewmodel.auth.LoginViewModel
import com.prividex.brirorel.R

/**
 * Fragment Login view
 */
class LoginFragment : BaseFragment<DialogBinding>() {

    private val loginViewModel: LoginViewModel by viewModel()

    override fun getLayoutId() = R.layout.fragment_login

    override fun getViewModel(): LoginViewModel = loginViewModel

    private val mainObserver = Observer<String?> {}

    override fun observeViewModel() {
        super.observeViewModel()

        // Observed only to keep the state active; the observer does nothing with values.
        getViewModel().mainState.observe(viewLifecycleOwner, mainObserver)

        getViewModel().loginState.observe(viewLifecycleOwner) { (error) ->
            toast(error?.message)
        }

        // A successful login opens the main screen (or the privacy policy when cookies were
        // declined) and closes the prelogin activity.
        getViewModel().loginEvents.observe(viewLifecycleOwner, ValueObserver(this, 1))

        // "Forgot password" and "create account" open their screens.
        getViewModel().forgotPassword.observe(viewLifecycleOwner) {
            MessageUtils.navigateSafely(R.id.navigate_to_fragment_password_forgot, navController)
        }
        getViewModel().navigation.observe(viewLifecycleOwner) { MessageUtils.navigateSafely(it, navController) }
    }

}
