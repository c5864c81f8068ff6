/*
 * A zero-argument click action for the BelriTo screen. It either runs a supplied block or picks
 * one of three behaviours by actionId, working on the fragment's view model and navigation.
 */
package app.belrito

import app.launcher.FragmentLauncher
import com.prividex.brirorel.main.order.belrito.BelriToFragment

class BelriToActionCallback(
    val fragment:BelriToFragment,
    val actionId: Int
) : () -> Unit {
    /** Set by the secondary constructor: a plain action run instead of the actionId branches. */
    private var block: (() -> Unit)? = null

    constructor(fragment: BelriToFragment, block: () -> Unit) : this(fragment, -1) {
        this.block = block
    }

    override fun invoke() {
        // A block from the secondary constructor wins and ends the call, so its actionId of -1 is
        // never checked.
        block?.let { return it() }
        when (actionId) {
            // A complete set posts the navigation event; an incomplete one hides the warning and
            // shows the dialog instead.
            0 -> {
                fragment.belriToViewModel.run {
                    if(isComplete()) {
                        navigateEvent.postValue(BelriToEvent)
                    } else {
                        warningVisible.value = false
                        dialogVisible.value = true
                    }
                }
            }
            1 -> {
                fragment.eventLogger.navigateUp()
            }
            else -> {
                val context = fragment.requireContext()
                FragmentLauncher.launch(context, fragment)
                fragment.eventLogger.navigateUp()
            }
        }
    }
}
