/*
 * Shows the output size choices from the TemplateViewModel shared at activity scope, and reports
 * this step to it on each resume. setupViews builds the adapter and wires the list and button.
 * observeViewModel then pushes every emitted size list into that adapter. The click targets are
 * built from FragmentFunction and ClickListener with this fragment and a code.
 */
package com.prividex.brirorel.main.templates.outputsize

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.brirorel.viewmodel.TemplateViewModel
import app.base.BaseFragment
import app.base.BaseViewModel
import app.databinding2.OutputSizeBinding
import app.outputsize.OutputSizeAdapter
import app.outputsize.OutputSizeViewModel
import app.ui.click.ClickListener
import app.ui.click.FragmentFunction
import com.prividex.brirorel.R

class OutputSizeFragment : BaseFragment<OutputSizeBinding>() {

    /**
     * Scoped to this fragment and handed to BaseFragment through getViewModel.
     */
    private val outputViewModel by viewModels<OutputSizeViewModel>()
    override fun getLayoutId() = R.layout.fragment_output_size
    override fun getViewModel(): BaseViewModel = outputViewModel
    lateinit var outputSizeAdapter: OutputSizeAdapter

    val templatesViewModel by activityViewModels<TemplateViewModel>()

    override fun observeViewModel() {
        super.observeViewModel()
        // Relies on setupViews having assigned the lateinit adapter first; otherwise this access
        // throws UninitializedPropertyAccessException.
        templatesViewModel.outputSizesState.observe(viewLifecycleOwner) { sizes ->
            outputSizeAdapter.outputSizesData = sizes
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        outputSizeAdapter = OutputSizeAdapter(FragmentFunction(this, 3))
        binding.recyclerView.adapter = outputSizeAdapter
        // With no item animator, replacing the data redraws rows without change animations.
        binding.recyclerView.itemAnimator = null
        binding.button.setOnClickListener(ClickListener(this, 9))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the step is set again when the user comes back to this screen.
        templatesViewModel.setStep(5)
    }

}
