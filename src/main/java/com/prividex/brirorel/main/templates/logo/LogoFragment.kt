/*
 * Runs the logo step of the template flow. setupViews fills the fragment's own hasLogoState from
 * the shared TemplateViewModel and wires the button. observeViewModels sends shared responses to
 * CallbackDispatcher selector 6, and onResume reports step 6.
 */
package com.prividex.brirorel.main.templates.logo

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.base.KoinViewModel
import app.ui.callbacks.CallbackDispatcher
import app.ui.callbacks.LambdaObserver
import callbacks.FragmentCallback
import app.ui.click.ClickListener
import com.prividex.brirorel.R
import app.databinding2.LogoBinding
import logo.LogoViewModel
import app.brirorel.viewmodel.TemplateViewModel

class LogoFragment : BaseFragment<LogoBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_logo

    override val viewModel: LogoViewModel by viewModels()

    override fun getViewModel(): KoinViewModel = viewModel

    /**
     * Shared with the other template fragments of the same activity, so canProceed and logoId set
     * on earlier screens are visible here.
     */
    val sharedViewModel: TemplateViewModel by activityViewModels()

    override fun setupViews(savedInstanceState: Bundle?) {
        // A logo counts as chosen when the step may proceed or a non-zero logo id is set
        viewModel.hasLogoState.value = sharedViewModel.canProceed ||
                (sharedViewModel.logoId != 0 && sharedViewModel.logoId != null)

        // The button uses ClickListener selector 6, the same number as this screen's step.
        binding.button.setOnClickListener(ClickListener(this, 6))
    }

    override fun observeViewModels() {
        super.observeViewModels()
        // Tied to viewLifecycleOwner, so the dispatcher stops receiving responses once the view is
        // destroyed.
        sharedViewModel.responseLiveData.observe(
            viewLifecycleOwner, LambdaObserver(CallbackDispatcher(this, 6))
        )
    }

    override fun onResume() {
        super.onResume()
        // A fixed step number, unlike the licence plate screen, which derives its step from the
        // selected tab.
        sharedViewModel.setStep(6)
    }
}
