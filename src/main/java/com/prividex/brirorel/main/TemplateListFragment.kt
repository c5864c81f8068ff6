/*
 * Lists templates in a paged RecyclerView with pull-to-refresh and a create button that appears
 * only with permission. The TemplateViewModel is scoped to main_graph, so its templates and paging
 * state outlive this fragment while the user stays within that graph. setupViews builds the
 * adapter, scroll listener, divider and refresh colours, then may restart paging. observeViewModel
 * feeds templates, responseLiveData and loadingState to TemplateListFragmentHandler indices 0 to
 * 2. TemplateListFragmentCallback serves both as the refresh listener and as the result callback
 * for pickTemplateLauncher.
 */
package com.prividex.brirorel.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.d0_2
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.ui.list.TemplateAdapter
import app.base.BaseBindingFragment
import app.main.callbacks.EndlessScrollListener
import app.main.callbacks.SelectionHandler
import app.main.callbacks.TemplateListFragmentArgs
import app.main.callbacks.TemplateListFragmentCallback
import app.main.callbacks.TemplateListFragmentHandler
import app.ui.click.ClickListener
import com.prividex.brirorel.R
import app.databinding2.RecyclerBindingBase
import app.brirorel.viewmodel.ObserverWrapper
import app.ui.vm.TemplateViewModel
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.core.content.ContextCompat

class TemplateListFragment : BaseBindingFragment<RecyclerBindingBase>() {
    /**
     * Assigned only in setupViews, so reading it or endlessRecyclerViewScrollListener before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var scrollListener: EndlessScrollListener
    lateinit var templateListAdapter: TemplateAdapter
    override fun getLayoutId(): Int = R.layout.fragment_template_list

    private val templateViewModel: TemplateViewModel by navGraphViewModels(R.id.main_graph) { defaultViewModelProviderFactory }

    override fun getViewModel(): TemplateViewModel {
        return templateViewModel
    }

    private val args: TemplateListFragmentArgs by navArgs()

    override fun setupViews(savedInstanceState: Bundle?) {
        // The same canEditTemplates flag fills both boolean arguments.
        templateListAdapter = TemplateAdapter(
            SelectionHandler(this, 1),
            user.value.permissions.canEditTemplates,
            user.value.permissions.canEditTemplates
        )
        binding.mbCreateInstructions.visibility =
            if (user.value.permissions.canCreateTemplates) View.VISIBLE else View.GONE
        binding.recyclerView.adapter = templateListAdapter
        // Receives the layoutManager the RecyclerView holds at this moment, so a manager set later
        // is not passed in.
        scrollListener =
            EndlessScrollListener(this, binding.recyclerView.layoutManager)
        binding.recyclerView.addOnScrollListener(scrollListener)
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        )
        val accentColor = ContextCompat.getColor(requireContext(), R.color.accent)
        binding.swipeRefresh.setProgressBackgroundColorSchemeColor(accentColor)
        binding.swipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        binding.swipeRefresh.setOnRefreshListener(TemplateListFragmentCallback(this))
        val clickListener = ClickListener(this, 16)
        binding.mbCreateInstructions.setOnClickListener(clickListener)
        // Example: with args.refresh true and the shared view model left at page 3, offset and
        // page return to 0 and 1 before loadData, so the list reloads from its start. With false,
        // no load is started here and the state kept in the graph-scoped view model stays as it
        // is.
        if (args.refresh) {
            // Restart paging from the first page and reload
            getViewModel().let { vm ->
                vm.offset = 0
                vm.page = 1
                vm.loadData()
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        getViewModel().templates.observe(
            viewLifecycleOwner,
            ObserverWrapper(TemplateListFragmentHandler(this, 0))
        )
        getViewModel().responseLiveData.observe(
            viewLifecycleOwner,
            ObserverWrapper(TemplateListFragmentHandler(this, 1))
        )
        getViewModel().loadingState.observe(
            viewLifecycleOwner,
            ObserverWrapper(TemplateListFragmentHandler(this, 2))
        )
    }

    fun onLoadComplete() {
        return
    }

    /**
     * Registered during construction, like the other result launchers, so registration happens
     * before the fragment starts.
     */
    val pickTemplateLauncher = registerForActivityResult(
        d0_2(4),
        TemplateListFragmentCallback(this)
    )

    /** The paging scroll listener, as the list callbacks name it. */
    val endlessRecyclerViewScrollListener: EndlessScrollListener
        get() = scrollListener
}
