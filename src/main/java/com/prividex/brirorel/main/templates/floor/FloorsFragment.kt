/*
 * Runs the floor step of the template wizard and marks it as step 4 on every resume. setupViews
 * builds the floor list from the background and request count held in the shared view model, and a
 * tap on a floor stores it back there as the selected floor. Each floorsState emission dispatches
 * CallbackDispatcher mode 4 with Unit, so the response itself never reaches the dispatcher.
 */
package com.prividex.brirorel.main.templates.floor

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.base.BaseFragment
import app.base.BaseViewModel
import app.ui.callbacks.CallbackDispatcher
import com.prividex.brirorel.R
import databinding.FloorsBinding
import floors.FloorsAdapter
import floors.FloorsFragmentArgs
import floors.FloorsViewModel
import shared.TemplateViewModel

class FloorsFragment : BaseFragment<FloorsBinding>() {
    override val layoutId: Int
        get() = R.layout.fragment_floor

    private val floorsViewModel: FloorsViewModel by viewModels()

    override val viewModel: BaseViewModel
        get() = floorsViewModel

    val sharedViewModel: TemplateViewModel by activityViewModels()

    private val args: FloorsFragmentArgs by navArgs()

    /**
     * Assigned in setupViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var floorsAdapter: FloorsAdapter

    override fun setupViews(bundle: Bundle?) {
        // Read once per view creation, so a background chosen later is not seen until the view is
        // rebuilt.
        val enhancedBackground = sharedViewModel.getSelectedBackground()
        val requestCount = sharedViewModel.requestCount
        floorsAdapter = FloorsAdapter(enhancedBackground, { _, floor ->
            sharedViewModel.setSelectedFloor(floor)
        }, requestCount = requestCount)
        binding.floors.adapter = floorsAdapter
        // With no item animator, rebinding a selected row does not animate.
        binding.floors.itemAnimator = null
        binding.continueButton.setOnClickListener {
            sharedViewModel.onFooterCallback().onClick(it)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The emitted response is ignored; only the fact that it changed triggers the dispatch.
        sharedViewModel.floorsState.observe(viewLifecycleOwner) { response ->
            CallbackDispatcher(this, 4).invoke(Unit)
        }
    }

    override fun onResume() {
        super.onResume()
        sharedViewModel.setStep(4)
    }
}
