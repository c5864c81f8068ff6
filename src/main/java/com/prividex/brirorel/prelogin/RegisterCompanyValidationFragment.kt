package com.prividex.brirorel.prelogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import app.base.BaseViewModel
import app.databinding2.PaymentFormBinding
import app.viewmodel.auth.CompanyViewModel
import com.prividex.brirorel.R

class RegisterCompanyValidationFragment : BaseFragment<PaymentFormBinding>() {

    /**
     * Activity-scoped, so company data entered here is shared with other fragments of the same
     * activity and outlives this screen.
     */
    val validationViewModel by lazy { ViewModelProvider(requireActivity())[CompanyViewModel::class.java] }

    override fun getLayoutId() = R.layout.register_company_validation

    override fun getViewModel(): BaseViewModel = validationViewModel

    override fun observeViewModel() {
        super.observeViewModel()

        validationViewModel.validationState.observe(viewLifecycleOwner) { message ->
            toast(message)
        }

        validationViewModel.companyState.observe(viewLifecycleOwner) {
            // Any company state emission pops back to the previous screen, whatever the value.
            findNavController().navigateUp()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binding exists only after the base class inflates, so Compose content is attached
        // afterwards.
        return super.onCreateView(inflater, container, savedInstanceState).also {
            binding.composeView.apply {
                // Composition is disposed with the view tree, not the fragment, so it does not
                // leak across back stack view recreation.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    RegisterCompanyValidationContent()
                }
            }
        }
    }
}
