/*
 * Lets the user request a password reset. The fragment-scoped ResetPasswordViewModel drives it.
 * Status messages from resetState show as toasts. The response hands off to ValueObserver.
 */
package com.prividex.brirorel.prelogin

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.brirorel.viewmodel.ValueObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.base.BaseViewModel
import app.databinding2.PasswordForgotBinding
import app.viewmodel.auth.ResetPasswordViewModel
import com.prividex.brirorel.R

/**
 * Fragment Reset password view
 */
class PasswordForgotFragment : BaseFragment<PasswordForgotBinding>() {

    /**
     * Koin creates it scoped to this fragment, so it is cleared when the fragment is destroyed.
     */
    val passwordForgotViewModel: ResetPasswordViewModel by viewModel()
    override fun getLayoutId() = R.layout.fragment_password_forgot

    override fun getViewModel(): BaseViewModel = passwordForgotViewModel

    /**
     * Held in a field so the same observer instance is registered on each observeViewModel call.
     */
    private val forgotObserver = Observer<String?> {
        toast(it)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // added again with a new view.
        passwordForgotViewModel.resetState.observe(viewLifecycleOwner, forgotObserver)
        // Once the reset code is sent, the reset screen opens with the email.
        passwordForgotViewModel.responseLiveData.observe(viewLifecycleOwner, ValueObserver(this, 2))
    }

}
