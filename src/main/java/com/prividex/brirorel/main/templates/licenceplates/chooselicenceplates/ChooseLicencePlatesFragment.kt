/*
 * Shows licence plate choices in a RecyclerView and connects it to the TemplateViewModel shared
 * across the activity. setupViews builds the adapter around LicencePlatesCallback mode 0 and wires
 * the button. observeViewModels sends the shared response and plates state to callback modes 1 and
 * 2 through ObserverWrapper 2, and onResume reports the current step to the shared model.
 */
package com.prividex.brirorel.main.templates.licenceplates.chooselicenceplates

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.base.KoinViewModel
import app.ui.click.ClickListener
import com.prividex.brirorel.R
import app.databinding2.ChooseLicencePlatesBinding
import licenceplates.LicencePlatesAdapter
import licenceplates.LicencePlatesCallback
import licenceplates.LicencePlatesViewModel
import app.brirorel.viewmodel.ObserverWrapper
import app.brirorel.viewmodel.TemplateViewModel

class ChooseLicencePlatesFragment :
    BaseFragment<ChooseLicencePlatesBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_choose_licence_plates

    override val viewModel: LicencePlatesViewModel by viewModels()

    override fun getViewModel(): KoinViewModel = viewModel

    /**
     * activityViewModels gives every fragment of the hosting activity the same TemplateViewModel
     * instance, so step and response state outlive this screen.
     */
    val sharedViewModel: TemplateViewModel by activityViewModels()

    /**
     * Assigned only in setupViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var chooseLicencePlatesAdapter: LicencePlatesAdapter

    override fun setupViews(savedInstanceState: Bundle?) {

        chooseLicencePlatesAdapter = LicencePlatesAdapter(LicencePlatesCallback(this, 0))

        binding.recyclerView.adapter = chooseLicencePlatesAdapter
        // With no item animator, updated rows redraw in place without change animations.
        binding.recyclerView.itemAnimator = null

        binding.button.setOnClickListener(ClickListener(this, 5))
    }

    override fun observeViewModels() {
        super.observeViewModels()
        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
        // are added again if the view is recreated.
        sharedViewModel.responseLiveData.observe(
            viewLifecycleOwner, ObserverWrapper(2, LicencePlatesCallback(this, 1))
        )
        sharedViewModel.platesState.observe(
            viewLifecycleOwner, ObserverWrapper(2, LicencePlatesCallback(this, 2))
        )
    }

    override fun onResume() {
        super.onResume()
        // Uses the selected tab as the step number and falls back to 0 while selectedTab holds no
        // value.
        sharedViewModel.setStep(sharedViewModel.selectedTab.value ?: 0)
    }
}
