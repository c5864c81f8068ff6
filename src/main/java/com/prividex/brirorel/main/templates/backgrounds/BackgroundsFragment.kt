/*
 * Shows step 2 of the template flow, a list of backgrounds with a footer button. Its own
 * BackgroundsViewModel serves as the base view model. Item size, the footer action and the
 * background state come from the shared TemplateViewModel. It must be hosted by
 * CreateInstructionsActivity, which it casts to in order to show the title.
 */
package com.prividex.brirorel.main.templates.backgrounds

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import backgrounds.BackgroundsAdapter
import app.ui.click.BackgroundsFragmentArgs
import backgrounds.BackgroundsViewModel
import app.base.BaseFragment
import app.base.BaseViewModel
import com.prividex.brirorel.R
import com.prividex.brirorel.main.templates.CreateInstructionsActivity
import app.databinding2.ButtonListBinding
import app.brirorel.viewmodel.TemplateViewModel
import app.ui.click.FragmentFunction
import app.ui.callbacks.CallbackDispatcher

class BackgroundsFragment : BaseFragment<ButtonListBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_backgrounds

    private val backgroundsViewModel by viewModels<BackgroundsViewModel>()

    /**
     * activityViewModels returns the same instance the activity gets from viewModels, since both
     * use the activity's ViewModelStore.
     */
    val sharedViewModel: TemplateViewModel by activityViewModels()

    private val args by navArgs<BackgroundsFragmentArgs>()

    override fun getViewModel(): BaseViewModel {
        return backgroundsViewModel
    }

    lateinit var backgroundsAdapter: BackgroundsAdapter

    override fun setupView(savedInstanceState: Bundle?) {
        // requestCount was computed by the activity in setupViews as 73% of the usable width.
        backgroundsAdapter = BackgroundsAdapter(
            FragmentFunction(this, 0),
            sharedViewModel.requestCount
        )
        binding.recyclerView.adapter = backgroundsAdapter
        // A null animator turns off item change animations.
        binding.recyclerView.itemAnimator = null

        binding.button.setOnClickListener {
            sharedViewModel.onFooterCallback().onClick(it)
        }
    }

    override fun observeState() {
        super.observeState()

        // The emitted state is not passed on; each emission invokes the dispatcher with Unit.
        sharedViewModel.backgroundsState.observe(viewLifecycleOwner) { state ->
            CallbackDispatcher(this, 3).invoke(Unit)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the back stack, so the activity's step
        // observers re-mark step 2.
        sharedViewModel.setStep(2)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws a ClassCastException if any other activity hosts this fragment.
        val activity = requireActivity() as CreateInstructionsActivity
        activity.supportActionBar?.setDisplayShowTitleEnabled(true)
    }
}
