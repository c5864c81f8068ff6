/*
 * Intent carrying the tapped reason; the view model toggles its id.
 */
package app.rejection2

import com.prividex.brirorel.api.model.RejectReason

data class TagClickedIntent(val reason: RejectReason) : RejectionIntent() {
    override fun toString() = "TagClicked(reason=$reason)"
}
