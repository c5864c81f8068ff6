/*
 * A one-argument callback whose callbackId chooses how the result is handled. Id 0 merges a loaded
 * combined template response into the fragment's shared view model, and id 1 installs the
 * background category adapter on the footer recycler. Id 2 applies a saved template's selections
 * to that shared state, and any other id finishes the activity when given true. Each branch casts
 * results to the type it expects, so pairing an id with the wrong result type throws
 * ClassCastException. The branches work only through fragment and its sharedViewModel, and every
 * path returns Unit.
 */
package app.templates.ui

import androidx.lifecycle.viewModelScope
import app.auth.response.Success
import app.databinding2.FooterBinding
import com.prividex.brirorel.R
import com.prividex.brirorel.api.model.TemplateCombinedResponse
import com.prividex.brirorel.api.model.TemplateResponse
import com.prividex.brirorel.main.templates.backgrounds.category.BackgroundCategoryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BackgroundCategoryCallback(
    val fragment: BackgroundCategoryFragment,
    val callbackId: Int
) : (Any?) -> Any? {
    override fun invoke(results: Any?): Any?
    {
        when (callbackId)
        {
            0 ->
            {
                val success = results as Success
                var outputSizes: List<TemplateCombinedResponse.OutputSize>? = null
                val outputs = (success.response as TemplateCombinedResponse).outputSizes
                if (outputs != null)
                {
                    // Each output size is copied with a height scaled from the screen width minus
                    // the fragment inset, and a null or zero aspectRatioValue falls back to 0.75.
                    // For example, a 1080 px wide screen with inset 40 and no ratio gives (1080 -
                    // 40) * 0.75 = 780.
                    val outputSizes1: MutableList<TemplateCombinedResponse.OutputSize> = ArrayList(outputs.count())
                    for (output in outputs)
                    {
                        val inset: Float = fragment.inset.toFloat()
                        val offsetTop: Float = fragment.resources.displayMetrics.widthPixels - inset
                        val width: Float = output.aspectRatioValue ?: 0f
                        val imageHeight = offsetTop * (if (width != 0f) width else 0.75f)
                        outputSizes1.add(output.copy(height = imageHeight))
                    }
                    outputSizes = outputSizes1
                }
                val state = fragment.sharedViewModel
                val response = success.response as TemplateCombinedResponse
                // The copy differs from the response only in a non-null title, which defaults to
                // an empty string, and in the recomputed output sizes, which stay null when the
                // response had none.
                val response1 = TemplateCombinedResponse(
                    response.status, response.message, response.title ?: "",
                    response.errors, response.bgs, response.fls, response.plates,
                    response.logos, outputSizes
                )
                // Entries with id -1 and no image URL are appended to the end of the background
                // and floor category lists.
                val all_backgrounds = TemplateCombinedResponse.TemplateBackgrounds.Category(
                    -1, null,
                    "lbl_template_instructions_all_backgrounds",
                    R.drawable.instructions_all_background
                )
                val all_floors = TemplateCombinedResponse.TemplateFloors.Category(
                    -1, null,
                    "lbl_template_instructions_all_floors", R.drawable.instructions_all_background
                )
                val categories = response1.bgs?.categories?.plus(all_backgrounds)
                // Each state list is written only while it is null or empty, so a later response
                // does not overwrite lists that already hold items. logosState receives the
                // background categories and colorsState the floor categories.
                if (state.logosState.value.isNullOrEmpty())
                {
                    state.logosState.value = categories?.toMutableList()
                }
                if (state.backgroundsState.value.isNullOrEmpty())
                {
                    state.backgroundsState.value = response1.bgs?.backgrounds?.toMutableList()
                }
                val categories1 = response1.fls?.categories?.plus(all_floors)
                if (state.colorsState.value.isNullOrEmpty())
                {
                    state.colorsState.value = categories1?.toMutableList()
                }
                if (state.floorsState.value.isNullOrEmpty())
                {
                    state.floorsState.value = response1.fls?.floors?.toMutableList()
                }
                if (state.outputSizesState.value.isNullOrEmpty())
                {
                    // Only the first output size is marked selected; for three sizes the flags
                    // become true, false, false.
                    val mapIndexed = response1.outputSizes?.mapIndexedTo(
                        ArrayList(
                            response1.outputSizes.count()
                        )
                    )
                    { index, item ->
                        item.copy(
                            selected = index == 0
                        )
                    }?.toMutableList()
                    state.outputSizesState.value = mapIndexed
                }
                if (state.logoOptionsState.value.isNullOrEmpty())
                {
                    state.logoOptionsState.value = response1.logos?.toMutableList()
                }
                if (state.platesState.value.isNullOrEmpty())
                {
                    state.platesState.value = response1.plates?.toMutableList()
                }
                state.setStep(1)
                // The tab to open depends on which logo and plate choices are available
                val tab = if (state.hasMultipleLogos() && state.canSelectPlate() && state.hasMultiplePlates())
                {
                    10
                } else if (state.hasMultipleLogos() && !state.canSelectPlate())
                {
                    8
                } else if (!state.hasMultipleLogos() && state.canSelectPlate() && state.hasMultiplePlates())
                {
                    9
                } else if (!state.hasMultipleLogos() && !state.canSelectPlate())
                {
                    7
                } else
                {
                    // The remaining case is a selectable plate without multiple plates. For
                    // example, multiple logos with canSelectPlate true and hasMultiplePlates false
                    // reach this branch and select 8, as does the same case with a single logo.
                    8
                }
                state.selectedTab.value = tab
                // The continuation is launched on the main dispatcher in the view model's scope
                // only while loading is still flagged and no template result has arrived, and it
                // receives the id held in lastSelectedId.
                if (state.isLoading.value == true && fragment.viewModel.templateResult.value == null)
                {
                    val viewModel = fragment.viewModel
                    val lastSelectedId = state.lastSelectedId
                    viewModel.viewModelScope.launch(
                        Dispatchers.Main,
                        block = StoreOrderContinuation(viewModel, lastSelectedId)
                    )
                }
                return Unit
            }
            1 ->
            {
                val categories = results as List<TemplateCombinedResponse.TemplateBackgrounds.Category>
                // With an empty list no adapter is created, and the recycler keeps whatever
                // adapter it had.
                if (categories.isNotEmpty())
                {
                    // A "recommended" entry is shown before the loaded categories
                    val categories1 =
                        listOf(TemplateCombinedResponse.TemplateBackgrounds.Category(
                            -3324234, "https://app.company.example/previewB?size=500x0&url=backgrounds/Recommended.jpg",
                            "template_create_recommended"))
                    // The fixed recommended entry always sits at position 0, so each loaded
                    // category moves one position down in the adapter.
                    val backgroundCategories = categories1 + categories
                    // The dispatcher targets the fragment's onBackgroundCategoryClick method,
                    // which takes an Int according to the descriptor string.
                    val onBackgroundCategoryClick = ReferenceDispatcher(
                        1, fragment, BackgroundCategoryFragment::class.java,
                        "onBackgroundCategoryClick", "onBackgroundCategoryClick(I)V",
                        0, 0
                    )

                    // The row preview height is taken from pendingCount on the shared view model.
                    val imageHeight = fragment.sharedViewModel.pendingCount
                    fragment.backgroundCategoryAdapter =
                        BackgroundCategoryAdapter(backgroundCategories, onBackgroundCategoryClick, imageHeight)

                    (fragment.binding as FooterBinding).backgroundRecycler.adapter =
                        fragment.backgroundCategoryAdapter
                }
                return Unit
            }
            2 ->
            {
                val result = results as TemplateResponse
                val state = fragment.sharedViewModel
                val height = fragment.customAspectRatioHeight.toFloat()
                val request = result.template
                // A null hasLogo or hasPlate counts as false for canProceed and canGoBack.
                state.canProceed = request.hasLogo == true
                state.canGoBack = request.hasPlate == true
                // Each saved id is narrowed to Int before selection, and any absent part skips its
                // select call.
                request.background?.id?.let { state.selectBackground(it.toInt()) }
                request.floor?.id?.let { state.selectFloor(it.toInt()) }
                request.logo?.id?.let { state.selectLogo(it.toInt()) }
                request.plate?.id?.let { state.selectPlate(it.toInt()) }
                // logoPosition is one-based: a value of 2 marks the second pair selected and
                // clears the rest, while 0 or a value past the list size leaves every pair
                // unselected.
                request.logoPosition?.let { value ->
                    val index = value.toInt()
                    state.drawableChoicesState.value = state
                        .drawableChoicesState.value
                        ?.mapIndexed { index1, pair ->
                            pair.copy(second = index1 == index - 1)
                        }
                        ?.toMutableList()
                }
                val outputSize = request.outputSize
                outputSize?.let { dimension ->
                    val outputResponses = state.outputSizesState.value
                    if (outputResponses != null && outputResponses.isNotEmpty())
                    {
                        // When a saved output size matches an existing dimension, that size is
                        // selected and invoke returns at once, skipping the insertion below.
                        val i = outputResponses.iterator()
                        while (i.hasNext())
                        {
                            if (i.next().dimension == dimension)
                            {
                                state.selectOutputSize(dimension)
                                return Unit
                            }
                        }
                    }
                    // Otherwise all sizes are deselected, and a new selected entry for the saved
                    // dimension is inserted at the front using the fragment's custom aspect ratio
                    // height. If the state list is null, the state is set to null.
                    var outputSizes = state.outputSizesState.value?.map {
                        it.copy(
                            selected = false
                        )
                    }?.let { ArrayList(it) }
                    val index = 0
                    val outputResponse = TemplateCombinedResponse.OutputSize(
                        dimension = dimension,
                        selected = true,
                        height = height
                    )
                    outputSizes?.add(index, outputResponse)
                    if (outputSizes != null)
                    {
                        outputSizes = ArrayList(outputSizes)
                    }
                    state.outputSizesState.value = outputSizes
                }
                return Unit
            }
            else ->
            {
                // For other ids, results must be a Boolean: true finishes the hosting activity and
                // false does nothing.
                val hasChanged = results as Boolean
                if (hasChanged)
                {
                    fragment.requireActivity().finish()
                }
                return Unit
            }
        }
    }
}
