/*
 * Runs the floor-category step of the template wizard and marks it as step 3 on every resume.
 * setupViews binds the shared TemplateViewModel into the layout and routes the continue button to
 * its footer callback. Each non-null colorsState emission goes to FloorCategoryCallback mode 0,
 * which receives this fragment and reaches the adapter and shared view model through the public
 * properties below.
 */
package com.prividex.brirorel.main.templates.floor.category

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.base.BaseViewModel
import com.prividex.brirorel.BR
import com.prividex.brirorel.R
import app.databinding2.ViewBindingBase
import floorcategory.FloorCategoryAdapter
import floorcategory.FloorCategoryViewModel
import shared.TemplateViewModel
import ui.floorcategory.FloorCategoryCallback

class FloorCategoryFragment : BaseFragment<ViewBindingBase>() {
    override val layoutId: Int
        get() = R.layout.fragment_floor_category

    private val floorCategoryViewModel: FloorCategoryViewModel by viewModels()

    override val viewModel: BaseViewModel
        get() = floorCategoryViewModel

    private val sharedViewModel: TemplateViewModel by activityViewModels()

    /**
     * Assigned only through floorCategoryAdapter; reading that getter before any assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var categoryAdapter: FloorCategoryAdapter

    override fun setupViews(bundle: Bundle?) {
        binding.setVariable(BR.createInstructionsViewModel, sharedViewModel)
        binding.continueButton.setOnClickListener {
            sharedViewModel.onFooterCallback().onClick(it)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        sharedViewModel.colorsState.observe(viewLifecycleOwner) { floorColorsResponse ->
            floorColorsResponse?.let { FloorCategoryCallback(this, 0).invoke(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        sharedViewModel.setStep(3)
    }

    /** The category list's adapter, as the list callback sets it. */
    var floorCategoryAdapter: FloorCategoryAdapter
        get() = categoryAdapter
        set(value) {
            categoryAdapter = value
        }

    /** The wizard's shared view model, for the list callback. */
    val sharedViewModelLazy: Lazy<TemplateViewModel>
        get() = lazyOf(sharedViewModel)
}
