package app.zenvanor

import app.base.KoinViewModel

import android.app.Application

/**
 * Has no members of its own. All behaviour comes from KoinViewModel.
 */
class LicencePlatesViewModel(
    application: Application
) : app.selection.SelectionState(application) {


    /** Whether a licence plate is used (the step's checkboxes). */
    val hasPlatesState get() = checked

    /**
     * Applies the plates offered for the chosen background: the plate already marked, or the only
     * one, is reported to [onSelected].
     */
    fun setLicencePlates(
        plates: List<com.prividex.brirorel.api.model.TemplateCombinedResponse.TemplatePlate>,
        backgroundId: Int,
        hasMultiplePlates: Boolean,
        tab: Int,
        onSelected: (com.prividex.brirorel.api.model.TemplateCombinedResponse.TemplatePlate) -> Unit
    ) {
        val plate = plates.firstOrNull { it.selected } ?: if (!hasMultiplePlates) plates.singleOrNull() else null
        if (plate != null) onSelected(plate)
    }
}
