/*
 * Hosts the template creation flow, a navigation host of step fragments above a horizontal step
 * indicator. The fragments share its TemplateViewModel, which is scoped to this activity. A
 * template id from the intent is stored before super.onCreate, and setupViews derives item sizes
 * from the screen width. setupViews also configures the toolbar title and links the step and tab
 * LiveData to the indicator and its scrolling. The loading observer is attached only between
 * onResume and onPause.
 */
package com.prividex.brirorel.main.templates

import android.content.res.Resources
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import com.prividex.brirorel.R
import app.databinding2.StepsBinding
import app.brirorel.viewmodel.CenterSmoothScroller
import app.brirorel.viewmodel.NavigationListener
import app.brirorel.viewmodel.StepsUpdater
import app.brirorel.viewmodel.TemplateViewModel

class CreateInstructionsActivity : BaseActivity() {

    val viewModel: TemplateViewModel by viewModels()

    private lateinit var smoothScroller: CenterSmoothScroller

    /**
     * Reads binding on first access rather than at construction.
     */
    val bindingLazy = lazy {
        binding
    }

    /**
     * false hides the loader; true shows it.
     */
    private val observer = Observer<Boolean> {
        if (it == false) {
            hidePrompt()
        } else {
            promptLoader()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_create_instructions
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // -1 means no template was passed, and then the view model is left untouched. Otherwise
        // the id and the loading flag are set before super.onCreate runs.
        val templateId = intent.getIntExtra("TEMPLATE_ID", -1)
        if (templateId != -1) {
            viewModel.apply {
                lastSelectedId = templateId
                isLoading.value = true
            }
        }

        super.onCreate(savedInstanceState)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // Defaults to false; when true the toolbar title starts hidden.
        viewModel.isSubmitting = intent.getBooleanExtra(
            "SHOULD_FORCE_CREATE_TEMPLATE", false
        )
        smoothScroller = CenterSmoothScroller(this)
        (binding as StepsBinding).setVariable(5, viewModel)

        with(viewModel) {
            // Uses the system display width minus padding on both sides. For example, with 1080 px
            // and 48 px padding the width is 984, so pendingCount is 492 and requestCount 718.
            val displayMetrics = Resources.getSystem().displayMetrics
            val width = displayMetrics.widthPixels.toFloat() -
                    (resources.getDimension(R.dimen.container_padding) * 2)

            pendingCount = (width * 0.50f).toInt()
            requestCount = (width * 0.73f).toInt()
        }

        setSupportActionBar((binding as StepsBinding).mToolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(viewModel.isSubmitting.not())
        }

        // This listener only ever turns the title on, on reaching summaryFragment; it never hides
        // it again.
        findNavController(R.id.nav_host_fragment).addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.summaryFragment) {
                supportActionBar?.setDisplayShowTitleEnabled(true)
            }
        }

        // The steps view marks the current step; the title names the step (or its category).
        viewModel.step.observe(this) { StepsUpdater(this, 1).invoke(it) }
        findNavController(R.id.nav_host_fragment).addOnDestinationChangedListener(NavigationListener(this, 0))

        viewModel.selectedTab.observe(this) { tab ->
            StepsUpdater(this, 0).invoke(tab)
        }

        // Both step observers run on each change, in the order they were registered, so the
        // indicator is updated and then scrolled.
        viewModel.step.observe(this) { step ->
            scrollToPosition(
                (binding as StepsBinding).stepContainer.layoutManager as LinearLayoutManager,
                step
            )
        }
    }

    /**
     * One scroller is reused; its target must be set before each start.
     */
    fun scrollToPosition(linearLayoutManager: LinearLayoutManager, position: Int) {
        smoothScroller.targetPosition = position
        linearLayoutManager.startSmoothScroll(smoothScroller)
    }


    override fun onPause() {
        viewModel.loadingState.removeObserver(observer)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadingState.observe(this, observer)
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
