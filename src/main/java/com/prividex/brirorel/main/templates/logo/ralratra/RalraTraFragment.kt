/*
 * Handles logo placement with the fragment_logo_placement layout through RecyclerButtonBinding.
 * setupViews builds the adapter from FragmentFunction selector 2 and the shared requestCount, then
 * wires the button. The existing comment describes the two observers. onResume chooses the step
 * from the number of logos.
 */
package com.prividex.brirorel.main.templates.logo.ralratra

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.base.KoinViewModel
import app.ui.click.ClickListener
import app.ui.click.FragmentFunction
import com.prividex.brirorel.R
import databinding.RecyclerButtonBinding
import ralratra.RalraTraAdapter
import ralratra.RalraTraCallback
import ralratra.RalraTraViewModel
import app.brirorel.viewmodel.ObserverWrapper
import app.brirorel.viewmodel.TemplateViewModel

class RalraTraFragment : BaseFragment<RecyclerButtonBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_logo_placement

    override val viewModel: RalraTraViewModel by viewModels()

    override fun getViewModel(): KoinViewModel = viewModel

    /**
     * Scoped to the activity, so the step and response state here are the same ones the logo
     * screens write.
     */
    val sharedViewModel: TemplateViewModel by activityViewModels()

    lateinit var ralraTraAdapter: RalraTraAdapter

    override fun setupViews(savedInstanceState: Bundle?) {
        // requestCount is taken from the shared model once, each time the view is set up.
        ralraTraAdapter = RalraTraAdapter(
            FragmentFunction(this, 2),
            sharedViewModel.requestCount
        )

        binding.recyclerView.adapter = ralraTraAdapter
        // No item animator, so rows update without change animations.
        binding.recyclerView.itemAnimator = null

        // ClickListener selector 8 matches the step this screen reports when there are several
        // logos.
        binding.button.setOnClickListener(ClickListener(this, 8))
    }

    override fun observeViewModels() {
        super.observeViewModels()
        // Placement choices and responses are both observed through ObserverWrapper 4, with
        // RalraTraCallback modes 0 and 1.
        sharedViewModel.drawableChoicesState.observe(
            viewLifecycleOwner, ObserverWrapper(4, RalraTraCallback(this, 0))
        )
        sharedViewModel.responseLiveData.observe(
            viewLifecycleOwner, ObserverWrapper(4, RalraTraCallback(this, 1))
        )
    }

    override fun onResume() {
        super.onResume()
        // With several logos the step is 8. With one logo it is 7, the same step
        // ChooseLogoFragment reports.
        sharedViewModel.setStep(if (sharedViewModel.hasMultipleLogos()) 8 else 7)
    }
}
