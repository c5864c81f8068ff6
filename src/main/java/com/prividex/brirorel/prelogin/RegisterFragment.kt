/*
 * Registration form: the navigation arguments fill the RegisterViewModel, and its streams show
 * errors as toasts or move on to verification. Error streams show their values as toasts. A
 * RegistrationResponse opens the verification screen with its uuid and the entered email. The
 * form's rest is Compose content placed in the inflated layout's compose view. setupViews must run
 * before the fields are used, because it copies the email and terms choice from the arguments.
 */
package com.prividex.brirorel.prelogin

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.base.BaseFragment
import androidx.core.os.bundleOf
import app.brirorel.viewmodel.ActionRunner
import com.prividex.brirorel.api.model.RegistrationResponse
import common.MessageUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.databinding2.ConsentFormBinding
import app.prelogin.navigation.RegisterArgs
import app.viewmodel.auth.RegisterViewModel
import com.prividex.brirorel.R

class RegisterFragment : BaseFragment<ConsentFormBinding>() {

    override fun getLayoutId() = R.layout.fragment_register

    private val registerViewModel: RegisterViewModel by viewModel()
    /**
     * The typed arguments bring the email and whether the terms were accepted.
     */
    private val navArgs by navArgs<RegisterArgs>()

    override fun setupViews(savedInstanceState: Bundle?) {
        // Copied on each setupViews call, so the argument values overwrite whatever the view model
        // held.
        getViewModel().pendingEmail = navArgs.email
        getViewModel().termsAccepted = navArgs.termsAccepted
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // A null error gives toast(null), because error?.toString() yields null, not the text
        // "null".
        getViewModel().passwordError.observe(viewLifecycleOwner) { error -> toast(error?.toString()) }
        // The registration answer carries the uuid the verification screen needs.
        getViewModel().nameError.observe(viewLifecycleOwner) { registration ->
            (registration as? RegistrationResponse)?.let {
                // Only values that are a RegistrationResponse navigate; the safe cast turns
                // anything else into a skipped let. The email comes from registerData at the time
                // of the answer, not from the arguments.
                MessageUtils.navigateWithArgs(
                    R.id.action_registerFragment_to_verificationFragment,
                    bundleOf("uuid" to it.uuid, "email" to getViewModel().registerData.email),
                    navController
                )
            }
        }
        // "Log in instead" goes to the login screen.
        getViewModel().submitButtonEvent.observe(viewLifecycleOwner) { ActionRunner(this, 5)() }
        // Same null handling as the password error: null reaches toast unchanged.
        getViewModel().confirmError.observe(viewLifecycleOwner) { error -> toast(error?.toString()) }
        getViewModel().emailError.observe(viewLifecycleOwner) { error -> toast(error?.toString()) }
        // Without this movement method, links in linkText render but cannot be tapped.
        binding.linkText.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is ready only once super.onCreateView has inflated the layout, so the
        // Compose view is set up in also.
        return super.onCreateView(inflater, container, savedInstanceState).also {
                binding.composeView.apply {
                    // The composition lives as long as the fragment's view lifecycle, not the
                    // window attachment.
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent {
                        RegisterContent()
                    }
                }
            }
    }
    /**
     * The concrete type lets setupViews and observeViewModel use registration fields without
     * casts.
     */
    override fun getViewModel(): RegisterViewModel = registerViewModel

}
