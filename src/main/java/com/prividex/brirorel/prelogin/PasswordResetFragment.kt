/*
 * Lets the user set a new password for the email passed in the navigation arguments. onViewCreated
 * copies the email into the view model. Messages from updateState show as toasts. successEvent
 * hands off to ValueObserver.
 */
package com.prividex.brirorel.prelogin

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.base.BaseFragment
import app.brirorel.viewmodel.ValueObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.base.BaseViewModel
import app.databinding2.PasswordResetBinding
import app.prelogin.navigation.PasswordResetArgs
import app.viewmodel.auth.UpdatePasswordViewModel
import com.prividex.brirorel.R

/**
 * Fragment Update password view
 */
class PasswordResetFragment : BaseFragment<PasswordResetBinding>() {

    val resetViewModel: UpdatePasswordViewModel by viewModel()

    /**
     * The typed arguments carry the email of the account being reset.
     */
    private val navArgs by navArgs<PasswordResetArgs>()

    override fun getLayoutId() = R.layout.fragment_password_reset

    override fun getViewModel(): BaseViewModel = resetViewModel

    private val resultObserver = Observer<String?> {
        toast(it)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each emitted message, null included, is passed straight to toast.
        resetViewModel.updateState.observe(viewLifecycleOwner, resultObserver)
        // The new password is saved: open the main screen (or the privacy policy).
        resetViewModel.successEvent.observe(viewLifecycleOwner, ValueObserver(this, 3))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Done after super.onViewCreated, on every view creation, so the email from the arguments
        // overwrites any value left in updatePasswordData.
        resetViewModel.updatePasswordData.email = navArgs.email
    }
}
