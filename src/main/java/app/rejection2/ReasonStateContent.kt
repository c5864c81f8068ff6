/*
 * Renders the rejection screen by handing the state and intent callback to
 * RejectionFeedbackScreen, forwarding only the masked bits of changed.
 */
package app.rejection2

import u0.Composer
import ui.RejectionFeedbackScreen

object ReasonStateContent : (RejectionState, (RejectionIntent) -> Unit, Composer, Int) -> Unit {
    override fun invoke(
        state: RejectionState,
        onIntent: (RejectionIntent) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        RejectionFeedbackScreen(state, onIntent, composer, changed and 0x7e)
    }
}
