/*
 * Forwards a step number to the steps view: kind 0 sets the total number of steps, any other kind
 * sets the current step, and a null value throws NullPointerException.
 */
package app.brirorel.viewmodel

import app.databinding2.StepsBinding
import com.prividex.brirorel.main.templates.CreateInstructionsActivity

class StepsUpdater(
    private val activity: CreateInstructionsActivity,
    private val kind: Int,
) : (Int?) -> Unit {
    override fun invoke(integer: Int?) {
        when (kind) {
            0 -> run {
                (activity.binding as StepsBinding).mSteps.setSteps(integer!!)
            }
            else -> run {
                (activity.binding as StepsBinding).mSteps.setCurrentStep(integer!!)
            }
        }
    }
}
