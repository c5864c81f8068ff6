/*
 * Acts on results for the choose-licence-plates fragment, with one instance for each mode.
 * Depending on the mode, it records a picked index in the shared view model, ends the activity on
 * a successful response, or submits a new plate list to the adapter. After a pick, or after a list
 * arrives that already has a marked plate, the confirm button is enabled and made fully opaque.
 */
package app.zenvanor

import app.databinding2.ChooseLicencePlatesBinding

import events.ResponseEvent

import com.prividex.brirorel.api.model.TemplateCombinedResponse.TemplatePlate
import com.prividex.brirorel.main.templates.licenceplates.chooselicenceplates.ChooseLicencePlatesFragment

class LicencePlatesCallback(
    val fragment: ChooseLicencePlatesFragment,
    val mode: Int
) : Function1<Any?, Any?> {
    // mode 0: a plate was picked, 1: a response that may close the screen, otherwise: a new plate list
    override fun invoke(result: Any?): Any? {
        when (mode) {
            0 -> {
                // result must be an Int in this mode, or the cast throws ClassCastException.
                val selection = result as Int
                val binding = fragment.binding as ChooseLicencePlatesBinding

                binding.button.isEnabled = true

                binding.button.alpha = 1f
                fragment.sharedViewModel.selectLicencePlate(selection)
                return Unit
            }
            1 -> {
                if ((result as ResponseEvent).response.status) {
                    // -1 is Activity.RESULT_OK, handed to the caller before finish() closes the
                    // screen.
                    fragment.requireActivity().setResult(-1)
                    fragment.requireActivity().finish()
                }
                return Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val plates = result as List<TemplatePlate>
                fragment.chooseLicencePlatesAdapter.submitList(plates)
                // Looks in the view model's current list, not the plates just submitted; a null
                // list or no marked plate leaves the button unchanged.
                val selected = (fragment.sharedViewModel.licencePlates.value as List<*>?)
                    ?.firstOrNull { (it as TemplatePlate).selected } as TemplatePlate?
                if (selected != null) {
                    val binding = fragment.binding as ChooseLicencePlatesBinding
                    binding.button.isEnabled = true
                    binding.button.alpha = 1f
                }
                return Unit
            }
        }
    }
}
