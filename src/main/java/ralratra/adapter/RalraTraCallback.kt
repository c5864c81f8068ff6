/*
 * For kind 0, submits a new placement list, then enables the button at full opacity if the shared
 * list holds an item with a true second value, otherwise disables it at half opacity. Other kinds
 * finish the activity with result -1 when the Success response has status true.
 */
package ralratra.adapter

import com.prividex.brirorel.main.templates.logo.ralratra.RalraTraFragment
import app.databinding2.RecyclerButtonBindingBase
import app.auth.response.Success

/**
 * Callbacks of [RalraTraFragment]: [kind] 0 shows a new placement list,
 * any other kind finishes the activity when the response reports success.
 */
class RalraTraCallback(
    private val fragment: RalraTraFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val list = p1 as List<Pair<Any?, Any?>>
                fragment.ralraTraAdapter.submitList(list)
                // The button state comes from the view model's current list, not the list just
                // submitted; a null or empty list disables the button.
                val currentList = fragment.sharedViewModel.ralraTraItems.value as List<Pair<Any?, Any?>>?
                if ((currentList?.firstOrNull { (_, toggleState) ->
                            toggleState as Boolean
                        }) != null
                ) {
                    (fragment.binding as RecyclerButtonBindingBase).button.isEnabled = true
                    (fragment.binding as RecyclerButtonBindingBase).button.alpha = 1.0F
                } else {
                    (fragment.binding as RecyclerButtonBindingBase).button.isEnabled = false
                    (fragment.binding as RecyclerButtonBindingBase).button.alpha = 0.5F
                }
            }
            else -> {
                val success = p1 as Success
                if (success.response.status) {
                    // -1 equals Activity.RESULT_OK, and it is set before finish so the caller
                    // receives it.
                    fragment.requireActivity().setResult(-1)
                    fragment.requireActivity().finish()
                }
            }
        }
    }
}
