/*
 * Rearranges the prelogin root layout with an animated constraint change. It clones the current
 * constraints and relinks views 2131296811, 2131297144 and 2131296475 one after another. It then
 * applies the set under a 350 ms AutoTransition.
 */
package app.prelogin.navigation

import app.databinding2.PreloginBinding
import com.prividex.brirorel.prelogin.PreloginFragment
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

suspend fun PreloginFragment.preloginLayoutUpdate() {
    val transition = AutoTransition()
    transition.duration = 350L

    // Rebuild the root constraints and animate the change
    val set = ConstraintSet()
    set.clone((getBinding() as PreloginBinding).rootLayout)

    set.connect(2131296811, 3, 0, 3)
    set.setMargin(2131296811, 4, 0)
    set.setMargin(2131296811, 3, 200)
    // Clearing this side before connecting it again drops the old anchor, so only the new link
    // stays on that side.
    set.clear(2131296811, 4)

    set.connect(
        2131296811,
        4,
        2131297144,
        3
    )
    set.getConstraint(2131296811).layout.verticalChainStyle =
        2
    set.clear(2131297144, 3)
    set.connect(
        2131297144,
        3,
        2131296811,
        4
    )
    set.getConstraint(2131297144).layout.verticalChainStyle =
        2

    set.connect(
        2131297144,
        4,
        2131296475,
        3
    )
    set.clear(2131296475, 3)
    set.connect(
        2131296475,
        4,
        0,
        4
    )

    // beginDelayedTransition must come before applyTo, because it records the layout before the
    // change in order to animate to the new one.
    TransitionManager.beginDelayedTransition((getBinding() as PreloginBinding).rootLayout, transition)
    val mainLayout =
        (getBinding() as PreloginBinding).rootLayout
    set.applyTo(mainLayout)
    mainLayout.setConstraintSet(null)
    mainLayout.requestLayout()
}
