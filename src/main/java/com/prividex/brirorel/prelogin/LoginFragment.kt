package com.prividex.brirorel.prelogin

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.databinding2.DialogBinding
import app.viewmodel.auth.LoginViewModel
import com.prividex.brirorel.R

/**
 * Fragment Login view
 */
class LoginFragment : BaseFragment<DialogBinding>() {

    private val loginViewModel by lazy { ViewModelProvider(this)[LoginViewModel::class.java] }

    override fun getLayoutId() = R.layout.dialog

    override fun getViewModel(): LoginViewModel = loginViewModel

    private val mainObserver = Observer<String?> {}

    override fun observeViewModel() {
        super.observeViewModel()

        // Observed only to keep the state active; the observer does nothing with values.
        getViewModel().mainState.observe(viewLifecycleOwner, mainObserver)

        getViewModel().loginState.observe(viewLifecycleOwner) { (error) ->
            toast(error?.message)
        }

        getViewModel().loginEvents.observe(viewLifecycleOwner) {
            // Any login event closes the whole activity, returning to whatever launched it.
            requireActivity().finish()
        }
    }

}
