/*
 * Lists every file in the shared order view model's pictures directory in a three-column grid,
 * marking files already in selectedFiles as selected. setupViews rebuilds selectedImages from the
 * directory each time it runs, then gives the adapter that list in reverse listing order. The
 * bottom button's click is wired in onViewCreated. The view model is shared through a back-stack
 * owner.
 */
package com.prividex.brirorel.main.order

import app.ui.list.LocalImageAdapter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseFragment
import app.databinding2.ListButtonBinding
import app.ui.click.ClickListener
import com.prividex.brirorel.api.model.LocalImage
import lifecycle.ViewModelLazy
import app.syderex.ui.ViewLambda
import app.syderex.ui.ViewModelLazyLambda
import recycler.SpacingItemDecoration
import app.ui.vm.StoreOrderViewModel

class LocalImageSelectorFragment : BaseFragment<ListButtonBinding>() {

    val orderViewModel: StoreOrderViewModel by lazy { ViewLambda(this, 6).invoke() }.let { backStackEntry ->
        ViewModelLazy(
            StoreOrderViewModel::class,
            ViewModelLazyLambda(backStackEntry, 5),
            ViewModelLazyLambda(backStackEntry, 7),
            ViewModelLazyLambda(backStackEntry, 6),
        )
    }

    override val layoutId: Int
        get() = 2131492967

    lateinit var imagePickerAdapter: LocalImageAdapter

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.mList.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.mList.addItemDecoration(SpacingItemDecoration(requireContext()))
        imagePickerAdapter = LocalImageAdapter(requireContext())
        binding.mList.adapter = imagePickerAdapter
        // The adapter keeps a reference back to this fragment.
        imagePickerAdapter.fragment = this

        // Clearing first keeps entries from doubling when the view is set up again over the same
        // view model.
        orderViewModel.selectedImages.clear()
        // listFiles returns null when the directory is missing or cannot be read. In that case the
        // list stays empty and the grid shows nothing.
        orderViewModel.picturesDir.listFiles()?.forEach { file ->
            orderViewModel.selectedImages.add(LocalImage(file, orderViewModel.selectedFiles.contains(file)))
        }

        // reversed() returns a new list, so later edits to selectedImages do not reach the adapter
        // until this runs again. notifyDataSetChanged redraws every cell.
        imagePickerAdapter.images = orderViewModel.selectedImages.reversed()
        imagePickerAdapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mButton.setOnClickListener(ClickListener(this, 20))
    }

    override fun getViewModel(): StoreOrderViewModel = orderViewModel

    /**
     * Exposes the same view model under a different JVM getter name, so it does not clash with
     * getViewModel().
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("viewModelProperty")
    override val viewModel: StoreOrderViewModel
        get() = orderViewModel
}
