package app.brirorel.viewmodel

import app.state.launchWithErrorHandling
import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.response.Result2
import app.auth.response.Success
import app.base.UserAwareViewModel
import app.gallery.AppDelegate
import com.prividex.brirorel.R
import com.prividex.brirorel.api.model.CreateInstructions
import com.prividex.brirorel.api.model.TemplateCombinedResponse
import com.prividex.brirorel.main.templates.backgrounds.BackgroundsFragment
import com.prividex.brirorel.main.templates.backgrounds.category.BackgroundCategoryFragment
import com.prividex.brirorel.main.templates.floor.FloorsFragment
import com.prividex.brirorel.main.templates.floor.category.FloorCategoryFragment
import app.ui.click.ClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class TemplateViewModel(application: Application) : UserAwareViewModel(application) {
    var isSubmitting = false
    var pendingCount = 0


    @JvmField
    val selectedTab = MutableLiveData(0)
    val step = MutableLiveData(1)
    var requestCount = 0
    @JvmField
    val isLoading = MutableLiveData(false)
    var isFirstRun = true

    // 0 means the option is switched off, -1 means switched on with nothing picked yet
    var logoId: Int? = 0
    var plateId: Int? = 0
    var lastSelectedId = -1
    var canProceed = true
    var canGoBack = true
    fun canSelectPlate() = getUser().permissions.canSelectPlate

    fun setStep(i: Int) {
        step.value = i
    }

    @JvmField
    val logosState =
        androidx.lifecycle.MutableLiveData<MutableList<TemplateCombinedResponse.TemplateBackgrounds.Category>?>()

    val backgroundsState =
        MutableLiveData<MutableList<TemplateCombinedResponse.TemplateBackgrounds.Background>?>()

    val colorsState =
        MutableLiveData<MutableList<TemplateCombinedResponse.TemplateFloors.Category>?>()

    val floorsState =
        MutableLiveData<MutableList<TemplateCombinedResponse.TemplateFloors.Floor>?>()

    val outputSizesState =
        MutableLiveData<MutableList<TemplateCombinedResponse.OutputSize>?>()

    val logoOptionsState =
        MutableLiveData<MutableList<TemplateCombinedResponse.TemplateLogo>?>()

    val platesState =
        MutableLiveData<MutableList<TemplateCombinedResponse.TemplatePlate>?>()

    /**
     * Each pair holds a drawable resource and its chosen flag. The list order fixes the 1-based
     * logo_index sent by request(), so reordering it changes what the server receives.
     */
    val drawableChoicesState =
        MutableLiveData<MutableList<Pair<Int, Boolean>>>(
            mutableListOf(
                R.drawable.ic_360_kicker to false,
                R.drawable.ic_flat_kicker to false,
                R.drawable.ic_arrow to false,
                R.drawable.ic_listing to false
            )
        )

    val itemsFlow = MutableStateFlow<List<Any>>(emptyList())
    init {
        AppDelegate.launchWithErrorHandling(viewModelScope, { }) {
        }
    }

    fun updateLogoId(checked: Boolean) {
        // Unchecking always resets to 0. Checking from 0 auto-picks the only logo when exactly one
        // exists, otherwise -1 (on, nothing picked). Checking while already on keeps the current
        // pick.
        logoId = if (!checked) 0
        else if (logoId == 0)
            if (hasSingleLogo()) logoOptionsState.value?.firstOrNull()?.id ?: -1
            else -1
        else logoId
    }

    fun updatePlateId(checked: Boolean?) {
        // Same rules as updateLogoId, for plates. The argument must be non-null, because a null
        // throws at the `!!`.
        plateId = if (!checked!!) 0
        else if (plateId == 0)
            if (hasSinglePlate()) platesState.value?.firstOrNull()?.id ?: -1
            else -1
        else plateId
    }

    fun selectBackground(id: Int?) {
        // Rebuilds the list so that only items whose id equals the given id are marked selected. A
        // null or unknown id clears every selection. A new list is assigned so that LiveData
        // observers fire.
        backgroundsState.value = backgroundsState.value?.map {
            it.copy(selected = (it.id == id))
        }?.toMutableList()
    }

    fun selectFloor(id: Int?) {
        floorsState.value = floorsState.value?.map {
            it.copy(selected = (it.id == id))
        }?.toMutableList()
    }

    fun selectPlate(id: Int?) {
        // Unlike background and floor, this also records the id sent by request().
        plateId = id
        platesState.value = platesState.value?.map {
            it.copy(selected = (it.id == id))
        }?.toMutableList()
    }

    fun selectLogo(id: Int?) {
        // Records the id sent by request(), as well as updating the selection marks.
        logoId = id
        logoOptionsState.value = logoOptionsState.value?.map {
            it.copy(selected = (it.id == id))
        }?.toMutableList()
    }

    fun selectOutputSize(dimension: String?) {
        // Matching is by dimension string, not id, because the dimension is what request() sends
        // as output_size.
        outputSizesState.value = outputSizesState.value?.map {
            it.copy(
                selected = (it.dimension == dimension)
            )
        }?.toMutableList()
    }

    /**
     * Missing background or floor selections are sent as -1. logoId and plateId are sent as they
     * stand, so 0 means off and -1 means on with nothing picked. For example, if the third
     * drawable is flagged, logo_index is 3.
     */
    public override suspend fun request(): Result2 {
        return Success(
            apiRoutes.storeTemplate(
                CreateInstructions(
                    backgroundId = getSelectedBackground()?.id ?: -1,
                    floorId = getSelectedFloor()?.id ?: -1,
                    logoId = logoId,
                    // 1-based position of the chosen drawable, 0 when none is chosen
                    logoPosition = (drawableChoicesState.value?.indexOfFirst { it.second }
                        ?: -1).plus(1),
                    plateId = plateId,
                    outputSize = getSelectedOutputSize()?.dimension
                )
            )
        )
    }

    fun proceed() {
        if (isLoading.value == true) {
            viewModelScope.launch(Dispatchers.Main) {
                // Editing a template (isLoading is set for a TEMPLATE_ID): PUT .../{id}/update.
                UpdateTemplateLambda(this@TemplateViewModel).invoke(this)
            }
        } else {
            fetchData(false)
        }
    }

    fun getSelectedBackground(): TemplateCombinedResponse.TemplateBackgrounds.Background? {
        // If the list is null or nothing is marked, this returns null, which request() turns into
        // -1.
        return backgroundsState.value?.firstOrNull { it.selected }
    }

    fun getSelectedFloor(): TemplateCombinedResponse.TemplateFloors.Floor? {
        return floorsState.value?.firstOrNull { it.selected }
    }

    fun getSelectedOutputSize(): TemplateCombinedResponse.OutputSize? {
        return outputSizesState.value?.firstOrNull { it.selected }
    }

    fun hasMultiplePlates(): Boolean {
        // True only when the list holds at least two entries. A null or empty list gives false.
        return !platesState.value.isNullOrEmpty() && (platesState.value?.size ?: 0) > 1
    }

    fun hasMultipleLogos(): Boolean {
        return !logoOptionsState.value.isNullOrEmpty() && (logoOptionsState.value?.size ?: 0) > 1
    }

    fun hasSinglePlate(): Boolean {
        // True only for exactly one plate. This is what lets updatePlateId auto-select it.
        return !platesState.value.isNullOrEmpty() && (platesState.value?.size ?: 0) == 1
    }

    fun hasSingleLogo(): Boolean {
        return !logoOptionsState.value.isNullOrEmpty() && (logoOptionsState.value?.size ?: 0) == 1
    }
    /** Background categories of the first step (kept in logosState). */
    val backgrounds get() = logosState

    /** Floor categories (kept in colorsState). */
    val floors get() = colorsState

    /** The licence plates offered (platesState). */
    val licencePlatesState get() = platesState

    val licencePlates get() = platesState

    /** The logo placements (drawable, chosen) offered by the placement step. */
    val ralraTraItems get() = drawableChoicesState

    /** True until the one-time "no logo/plate chosen" confirmation has been shown. */
    var firstTime = true

    /**
     * The plate sent with the template, as the logo and placement steps clear it when they save
     * without the plate step (see [hasImage]); null sends none.
     */
    var selectedLogo: Int?
        get() = plateId
        set(value) {
            plateId = value
        }

    /** A background has been picked. */
    val hasSelection: Boolean
        get() = getSelectedBackground() != null

    /** Logo switch: on keeps or auto-picks a logo, off clears it. */
    fun setPending(checked: Boolean) = updateLogoId(checked)

    /** Plate switch: on keeps or auto-picks a plate, off clears it. */
    fun setConfirmed(checked: Boolean) = updatePlateId(checked)

    /** There are several logos to choose from. */
    fun hasLogo(): Boolean = hasMultipleLogos()

    /** A logo is picked, so its placement can be chosen. */
    fun hasRalraTra(): Boolean = logoId != null && logoId != 0 && logoId != -1

    /** There are several plates to choose from. */
    val isReadyToSubmit: Boolean
        get() = hasMultiplePlates()

    /** The plate is settled (single plate or already picked), so the template can be saved. */
    val isReadyToUpload: Boolean
        get() = hasSinglePlate() || (plateId != null && plateId != 0 && plateId != -1)

    fun selectLicencePlate(id: Int?) = selectPlate(id)

    fun setLicencePlate(id: Int?) = selectPlate(id)

    fun resetLicencePlate() = updatePlateId(false)

    fun setSelectedFloor(floor: TemplateCombinedResponse.TemplateFloors.Floor?) = selectFloor(floor?.id)

    fun setBackground(background: TemplateCombinedResponse.TemplateBackgrounds.Background?) =
        selectBackground(background?.id)

    /** A background picked from a category row: selects it. */
    fun setTemplateSettings(categoryId: Int, background: TemplateCombinedResponse.TemplateBackgrounds.Background) {
        selectBackground(background.id)
    }

    /** Marks the floor category as the selected one. */
    fun setMoldingSelection(category: TemplateCombinedResponse.TemplateFloors.Category?) {
        colorsState.value = colorsState.value?.map {
            it.copy(selected = (it.id == category?.id))
        }?.toMutableList()
    }

    /** Stores the template (new or edited). */
    fun save() = proceed()

    /**
     * The plate step follows the logo steps: the user may choose a plate (what the steps view
     * counts the plate steps by). Otherwise those steps save the template.
     */
    fun hasImage(): Boolean = canSelectPlate()

    /** Loads the recommended background and floor pairs into [itemsFlow]. */
    suspend fun loadRecommended() {
        LoadRecommendedLambda(this).invoke()
    }

    /** Selects the floor with this id. */
    fun setSelectedFloor(id: Int?) = selectFloor(id)

    /**
     * The "continue" button of the step the view stands in: the background categories go to all
     * backgrounds, the backgrounds to the floor categories, those to all floors, the floors to the
     * output size; the licence plate step saves or moves on (ClickListener kinds 1, 0, 3, 2, 4).
     */
    fun onFooterCallback(): android.view.View.OnClickListener = android.view.View.OnClickListener { view ->
        val step = FragmentManager.findFragment<Fragment>(view)
        val kind = when (step) {
            is BackgroundCategoryFragment -> 1
            is BackgroundsFragment -> 0
            is FloorCategoryFragment -> 3
            is FloorsFragment -> 2
            else -> 4
        }
        ClickListener(step, kind).onClick(view)
    }

    /** The background categories of the first step (kept in logosState). */
    val categories get() = logosState

    /** The background picked (null when none). */
    @get:JvmName("selectedBackgroundValue")
    val selectedBackground get() = getSelectedBackground()

    /** The floor picked (null when none). */
    @get:JvmName("selectedFloorValue")
    val selectedFloor get() = getSelectedFloor()

    /** The output size picked (null when none). */
    @get:JvmName("selectedOutputSizeValue")
    val selectedOutputSize get() = getSelectedOutputSize()
}
