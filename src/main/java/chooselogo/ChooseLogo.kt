/*
 * One callback class serves three observers of the choose-logo step, chosen by the mode it is
 * created with. Modes 0 and 1 switch the next button on by enabling it and setting its alpha to
 * full. Mode 0 always does this, mode 1 only when the list already contains a selected logo.
 */
package chooselogo

import app.auth.response.Success
import app.databinding2.ChooseLogoBinding
import com.prividex.brirorel.api.model.TemplateCombinedResponse.TemplateLogo
import com.prividex.brirorel.main.templates.logo.chooselogo.ChooseLogoFragment

/** The logo list's adapter. */
typealias ChooseLogoAdapter = logos.ChooseLogoAdapter

/**
 * Callbacks of the choose-logo step: 0 a logo id was tapped (select it, enable "next"), 1 the
 * logos to show, 2 the save response (a successful one closes the wizard with RESULT_OK).
 */
class ChooseLogoCallback(
    val fragment: ChooseLogoFragment,
    val mode: Int
) : Function1<Any?, Any?> {
    override fun invoke(result: Any?): Any? {
        when (mode) {
            0 -> {
                // The value must be an Int, or the cast throws.
                val logoId = result as Int
                val binding = fragment.binding as ChooseLogoBinding
                binding.button.isEnabled = true
                binding.button.alpha = 1f
                fragment.sharedViewModel.selectLogo(logoId)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val logos = result as List<TemplateLogo>?
                fragment.chooseLogoAdapter.submitList(logos)
                // A null list, or one without a selected logo, leaves the button as it was.
                if (logos?.any { it.selected } == true) {
                    val binding = fragment.binding as ChooseLogoBinding
                    binding.button.isEnabled = true
                    binding.button.alpha = 1f
                }
            }
            else -> {
                // Every mode other than 0 and 1 ends up here. A null result or a status other than
                // true keeps the wizard open.
                if ((result as Success?)?.response?.status == true) {
                    fragment.requireActivity().setResult(-1)
                    fragment.requireActivity().finish()
                }
            }
        }
        return Unit
    }
}
