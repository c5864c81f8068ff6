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
     * Applies the plates offered for the chosen background: the only one, when not yet marked, is
     * reported to [onSelected] (which marks it, so the plates come back marked once).
     */
    fun setLicencePlates(
        plates: List<com.prividex.brirorel.api.model.TemplateCombinedResponse.TemplatePlate>,
        backgroundId: Int,
        hasMultiplePlates: Boolean,
        tab: Int,
        onSelected: (com.prividex.brirorel.api.model.TemplateCombinedResponse.TemplatePlate) -> Unit
    ) {
        val plate = if (!hasMultiplePlates) plates.singleOrNull() else null
        if (plate != null && !plate.selected) onSelected(plate)
    }
}
