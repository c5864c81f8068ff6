/*
 * Lists templates in a pull-to-refresh list that attaches an endless-scroll listener. Two view
 * models are used: a StoreOrderViewModel shared through a back-stack owner, which the base class
 * receives from getViewModel, and a TemplateViewModel whose templates, response and loading state
 * each feed a TemplateSelectCallback with its own selector. scrollListener and templatesAdapter
 * are lateinit and assigned in setupViews, so reading either before that throws.
 */
package com.prividex.brirorel.main.order

import app.brirorel.viewmodel.ObserverWrapper
import app.ui.list.TemplateAdapter
import android.os.Bundle
import android.view.View
import app.base.BaseBindingFragment
import app.base.KoinViewModel
import app.databinding2.RefreshableListBindingBase
import colors.ColorCompat
import lifecycle.ViewModelLazy
import app.main.callbacks.EndlessScrollListener
import app.main.callbacks.SelectionHandler
import orderui.FactoryProducer
import orderui.LazyArgumentProvider
import app.camera.capture.TemplateSelectCallback
import app.syderex.ui.ViewLambda
import app.syderex.ui.ViewModelLazyLambda
import recycler.SpacingItemDecoration
import tasks.ScanFilesTask
import app.ui.vm.StoreOrderViewModel
import app.ui.vm.TemplateViewModel
import kotlin.LazyThreadSafetyMode

class TemplateSelectFragment : BaseBindingFragment<RefreshableListBindingBase>() {

    val sharedViewModel: StoreOrderViewModel by lazy(LazyArgumentProvider(this, 0)).let { backStackEntry ->
        ViewModelLazy(
            StoreOrderViewModel::class,
            ViewModelLazyLambda(backStackEntry, 11),
            ViewModelLazyLambda(backStackEntry, 13),
            ViewModelLazyLambda(backStackEntry, 12),
        )
    }
    /**
     * This owner's lazy uses NONE mode, so it is not synchronized and must be read from a single
     * thread. The factory comes from FactoryProducer rather than from a ViewModelLazyLambda.
     */
    val templateViewModel: TemplateViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewLambda(LazyArgumentProvider(this, 1), 8).invoke() }.let { owner ->
        ViewModelLazy(
            TemplateViewModel::class,
            ViewModelLazyLambda(owner, 14),
            FactoryProducer(0, this, owner),
            ViewModelLazyLambda(owner, 15),
        )
    }

    override val layoutId: Int
        get() = 2131492972

    lateinit var scrollListener: EndlessScrollListener
    lateinit var templatesAdapter: TemplateAdapter

    override fun observeViewModels() {
        super.observeViewModels()
        // The refresh indicator is switched on before any data has been observed.
        binding.swipeRefresh.isRefreshing = true

        // Every observer is bound to viewLifecycleOwner, so each is removed when the fragment's
        // view is destroyed. The three observers differ only in their callback selector: 0, 1 and
        // 2.
        templateViewModel.templates.observe(viewLifecycleOwner, ObserverWrapper(14, TemplateSelectCallback(this, 0)))

        templateViewModel.responseLiveData.observe(viewLifecycleOwner, ObserverWrapper(14, TemplateSelectCallback(this, 1)))

        templateViewModel.loadingState.observe(viewLifecycleOwner, ObserverWrapper(14, TemplateSelectCallback(this, 2)))
    }

    override fun getViewModel(): KoinViewModel = sharedViewModel

    fun onRetry() {
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        templatesAdapter = TemplateAdapter(SelectionHandler(this, 5), false, true)

        binding.swipeRefresh.apply {
            setProgressBackgroundColorSchemeColor(ColorCompat.getColor(requireContext(), 2131034172))
            setColorSchemeColors(ColorCompat.getColor(requireContext(), 2131034175))
            // A pull-down refresh runs ScanFilesTask bound to this fragment.
            setOnRefreshListener(ScanFilesTask<Any?>(this@TemplateSelectFragment, 1))
        }

        binding.recyclerView.apply {
            adapter = templatesAdapter
            // The listener is built with the layout manager the recycler view has at this point.
            scrollListener = EndlessScrollListener(this@TemplateSelectFragment, layoutManager)
            addOnScrollListener(scrollListener)
            addItemDecoration(SpacingItemDecoration(requireContext()))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.lToolbar, 2131952358)
    }

    /** The paging scroll listener, as the list callbacks name it. */
    val endlessRecyclerViewScrollListener: EndlessScrollListener
        get() = scrollListener
}
