/*
 * Runs the background-category step of the template wizard and marks it as step 1. setupViews
 * computes the preview sizes, starts the fetch through fetchData and wires the continue button to
 * the shared footer callback. observeViewModel sends the shared categories, this step's own
 * response and the first successful template to BackgroundCategoryCallback, each with its own mode
 * number. The same method turns template or data-source failures into an error dialog that
 * refetches when dismissed. State shared with the other steps, such as isFirstRun, isLoading and
 * the current step, lives in the activity-scoped TemplateViewModel.
 */
package com.prividex.brirorel.main.templates.backgrounds.category

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.templates.ui.BackgroundCategoryAdapter
import app.templates.ui.BackgroundCategoryCallback
import backgroundcategory.BackgroundCategoryViewModel
import app.base.BaseFragment
import base.DataState
import base.fetchData
import app.lambdas.BackPressCallback
import com.prividex.brirorel.BR
import com.prividex.brirorel.R
import com.prividex.brirorel.api.model.TemplateCombinedResponse
import com.prividex.brirorel.api.model.TemplateResponse
import com.prividex.brirorel.main.templates.CreateInstructionsActivity
import app.databinding2.FooterBinding
import shared.TemplateViewModel
import app.brirorel.viewmodel.ActionRunner

class BackgroundCategoryFragment : BaseFragment<FooterBinding>() {
    override val layoutId: Int
        get() = R.layout.fragment_background_category

    override val viewModel: BackgroundCategoryViewModel by viewModels()

    /**
     * Activity-scoped, so every wizard step hosted by the same activity reads and writes this one
     * instance.
     */
    val sharedViewModel: TemplateViewModel by activityViewModels()

    private var backgroundAdapter: BackgroundCategoryAdapter? = null

    /**
     * Null until setupViews runs.
     */
    private var itemWidth: Float? = null

    private var itemSpacing: Float? = null

    override fun setupViews(bundle: Bundle?) {
        val spacing =
            resources.getDimensionPixelSize(R.dimen.default_padding).toFloat() * 2F
        itemSpacing = spacing
        // Each item spans three quarters of the screen width left after the spacing
        itemWidth = (resources.displayMetrics.widthPixels - spacing) * .75F

        // A null isLoading value counts as false.
        fetchData(viewModel, sharedViewModel.isLoading.value == true, 5)
        binding.setVariable(BR.createInstructionsViewModel, sharedViewModel)

        binding.continueButton.setOnClickListener {
            // The shared view model decides what continuing does, so every step's button behaves
            // the same way.
            sharedViewModel.onFooterCallback().onClick(it)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        sharedViewModel.categories.observe(viewLifecycleOwner) { backgroundCategoryList ->
            backgroundCategoryList?.let { BackgroundCategoryCallback(this, 1).invoke(it) }
        }
        // The catalogue fills the wizard's lists (and loads an edited template); the edited
        // template preselects its choices once, so coming back to this step keeps later changes.
        viewModel.responseLiveData.observe(viewLifecycleOwner) { BackgroundCategoryCallback(this, 0).invoke(it) }
        viewModel.templateResult.observe(viewLifecycleOwner) {
            // Only a successful TemplateResponse counts. The flag is cleared before the callback
            // runs, so a later emission of the same result does not apply the preselection again.
            if (it is TemplateResponse && it.status && sharedViewModel.isFirstRun) {
                sharedViewModel.isFirstRun = false
                BackgroundCategoryCallback(this, 2).invoke(it)
            }
        }

        sharedViewModel.logosState.observe(viewLifecycleOwner) { logoResponse ->
            if (logoResponse != null) {
                // Any non-null logos response sets the step back to 1.
                sharedViewModel.setStep(1)
            }
        }
        // This is a second observer on the same LiveData, kept for failures only. A null result
        // gives a null status, which is not false, so it is ignored here.
        viewModel.templateResult.observe(viewLifecycleOwner) {
            if (it?.status == false) {
                // The loading status is 2 while the error shows and goes back to 1 on dismiss,
                // before the refetch.
                setLoadingStatus(2)
                showError(getString(R.string.template_something_went_wrong)) {
                    setLoadingStatus(1)
                    fetchData(viewModel, sharedViewModel.isLoading.value == true, 5)
                }
            }
        }
        viewModel.dataSource.observe(viewLifecycleOwner){
            if (it is DataState.Error) {
                setLoadingStatus(2)
                // The message is resolved with the activity's resources, which are null if the
                // fragment is detached.
                showError(message = it.exception.getString(activity?.resources), onDismiss = {
                    setLoadingStatus(1)
                    fetchData(viewModel, sharedViewModel.isLoading.value == true, 5)
                })
            }
        }

        // The callback is bound to viewLifecycleOwner, so it is removed when the view is destroyed
        // and added again each time the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BackPressCallback(ActionRunner(this, 1), this))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a later step marks step 1 again.
        sharedViewModel.setStep(1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as CreateInstructionsActivity).supportActionBar?.setDisplayShowTitleEnabled(
            !sharedViewModel.isSubmitting
        )
    }

    /** The category list's adapter, as the list callback sets it. */
    var backgroundCategoryAdapter: BackgroundCategoryAdapter?
        get() = backgroundAdapter
        set(value) {
            backgroundAdapter = value
        }

    /** Horizontal space around the previews (twice the default padding), in pixels. */
    val inset: Int
        get() = resources.getDimensionPixelSize(R.dimen.default_padding) * 2

    /** Preview height of an output size not in the list (3:4 of the usable width). */
    val customAspectRatioHeight: Int
        get() = ((resources.displayMetrics.widthPixels - inset) * 0.75f).toInt()

    /** The wizard's shared view model, as the category click handler names it. */
    val mSharedViewModel: TemplateViewModel
        get() = sharedViewModel
}
