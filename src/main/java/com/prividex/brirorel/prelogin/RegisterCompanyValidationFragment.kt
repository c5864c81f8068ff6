/*
 * Checks a company name during registration and shows the Compose content inside the inflated
 * layout. It uses a CompanyViewModel scoped to the activity. Validation results and company state
 * go to RegisterCompanyValidationLambda, called with this fragment and a code. The view must be
 * inflated by super.onCreateView before the Compose view can be filled.
 */
package com.prividex.brirorel.prelogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import app.prelogin.navigation.RegisterCompanyValidationLambda
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.base.BaseViewModel
import app.databinding2.PaymentFormBinding
import app.viewmodel.auth.CompanyViewModel
import com.prividex.brirorel.R

class RegisterCompanyValidationFragment : BaseFragment<PaymentFormBinding>() {

    /**
     * Scoped to the activity, so fragments in that activity that take it the same way share its
     * state.
     */
    val validationViewModel: CompanyViewModel by activityViewModel()

    override fun getLayoutId() = R.layout.fragment_register_company_validation

    override fun getViewModel(): CompanyViewModel = validationViewModel

    override fun observeViewModel() {
        super.observeViewModel()

        // A free company name goes on to registration; a taken one asks first.
        validationViewModel.validationState.observe(viewLifecycleOwner) { RegisterCompanyValidationLambda(this, 0)(it as Boolean) }

        // The secondary button goes back to the start of the registration.
        validationViewModel.companyState.observe(viewLifecycleOwner) { RegisterCompanyValidationLambda(this, 1)(true) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding exists only after super.onCreateView inflates the layout, so the Compose
        // view is filled inside also, on the returned view.
        return super.onCreateView(inflater, container, savedInstanceState).also {
            binding.mComposeView.apply {
                // Disposes the composition when the fragment's view lifecycle is destroyed, not
                // when the view leaves the window.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    RegisterCompanyValidationContent()
                }
            }
        }
    }
}
