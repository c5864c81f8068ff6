/*
 * Runs the licence-plate step of the template wizard. setupViews sets whether plates are present,
 * from the shared back-navigation flag and plate id. Each licencePlatesState emission goes to
 * LicencePlatesViewModel together with the selected background id, the multiple-plates flag and
 * the selected tab; a chosen plate's id is written back to the shared view model. onResume works
 * out the step number from the same multiple-plates flag and tab.
 */
package com.prividex.brirorel.main.templates.licenceplates

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.base.BaseViewModel
import app.ui.callbacks.CallbackDispatcher
import app.ui.callbacks.LambdaObserver
import com.prividex.brirorel.R
import app.databinding2.CheckBoxBinding
import licenceplates.LicencePlatesViewModel
import shared.TemplateViewModel

class LicencePlatesFragment : BaseFragment<CheckBoxBinding>() {
    override val layoutId: Int
        get() = R.layout.fragment_licence_plates

    private val licencePlatesViewModel: LicencePlatesViewModel by viewModels()

    override val viewModel: BaseViewModel
        get() = licencePlatesViewModel

    val sharedViewModel: TemplateViewModel by activityViewModels()
    
    override fun setupViews(bundle: Bundle?) {
        // Zero and null plate ids both count as no plate. For example, with canGoBack false, plate
        // 7 gives true and plate 0 gives false; with canGoBack true, the result is always true.
        licencePlatesViewModel.hasPlatesState.value = sharedViewModel.canGoBack || !(sharedViewModel.plateId == 0 || sharedViewModel.plateId == null)
        binding.continueButton.setOnClickListener {
            sharedViewModel.onFooterCallback().onClick(it)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        sharedViewModel.licencePlatesState.observe(viewLifecycleOwner) { skinsResponse ->
            val enhancedBackground = sharedViewModel.getSelectedBackground()
            // Nothing is set when the response is null, no background is selected, or that
            // background has no id.
            skinsResponse?.let { data ->
                enhancedBackground?.id?.let {
                    licencePlatesViewModel.setLicencePlates(
                        data,
                        it,
                        sharedViewModel.hasMultiplePlates(),
                        sharedViewModel.selectedTab.value ?: 0
                    ) { selected ->
                        sharedViewModel.setLicencePlate(selected.id)
                    }
                }
            }
        }
        // The template saved from this step (no plate chosen) closes the wizard with RESULT_OK.
        sharedViewModel.responseLiveData.observe(
            viewLifecycleOwner, LambdaObserver(CallbackDispatcher(this, 5))
        )
    }

    /**
     * For example, with several plates on tab 2 the step is 1, and with no tab value it is -1;
     * with a single plate, tab 2 gives step 2.
     */
    override fun onResume() {
        super.onResume()
        // With several plates offered the step sits one below the selected tab
        sharedViewModel.setStep(if (sharedViewModel.hasMultiplePlates()) (sharedViewModel.selectedTab.value ?: 0) - 1 else sharedViewModel.selectedTab.value ?: 0)
    }
}
