/*
 * Lists logo options in a RecyclerView backed by the TemplateViewModel shared across the activity.
 * The adapter reports through ChooseLogoCallback mode 0. The shared logo options and responses
 * reach modes 1 and 2 through ObserverWrapper 3, and onResume reports step 7.
 */
package com.prividex.brirorel.main.templates.logo.chooselogo

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.base.KoinViewModel
import chooselogo.ChooseLogoAdapter
import chooselogo.ChooseLogoCallback
import chooselogo.ChooseLogoViewModel
import app.ui.click.ClickListener
import com.prividex.brirorel.R
import app.databinding2.ChooseLogoBinding
import app.brirorel.viewmodel.ObserverWrapper
import app.brirorel.viewmodel.TemplateViewModel

class ChooseLogoFragment : BaseFragment<ChooseLogoBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_choose_logo

    override val viewModel: ChooseLogoViewModel by viewModels()

    override fun getViewModel(): KoinViewModel = viewModel

    val sharedViewModel: TemplateViewModel by activityViewModels()

    /**
     * Created in setupViews; any use before then throws UninitializedPropertyAccessException.
     */
    lateinit var chooseLogoAdapter: ChooseLogoAdapter

    override fun setupViews(savedInstanceState: Bundle?) {
        chooseLogoAdapter = ChooseLogoAdapter(ChooseLogoCallback(this, 0))

        binding.recyclerView.adapter = chooseLogoAdapter
        // Removing the item animator lets option rows redraw in place without change animations.
        binding.recyclerView.itemAnimator = null

        // ClickListener selector 7 matches the step number this screen reports.
        binding.button.setOnClickListener(ClickListener(this, 7))
    }

    override fun observeViewModels() {
        super.observeViewModels()
        // Both observers use viewLifecycleOwner, so they are removed with the view and added again
        // when it is recreated.
        sharedViewModel.logoOptionsState.observe(
            viewLifecycleOwner, ObserverWrapper(3, ChooseLogoCallback(this, 1))
        )
        sharedViewModel.responseLiveData.observe(
            viewLifecycleOwner, ObserverWrapper(3, ChooseLogoCallback(this, 2))
        )
    }

    override fun onResume() {
        super.onResume()
        // Step 7 is also what the placement screen reports when hasMultipleLogos returns false.
        sharedViewModel.setStep(7)
    }
}
