/*
 * Animates the loader's border stroke from each frame's fraction and ends the loader's animation
 * on the last frame.
 */
package listeners

import android.animation.ValueAnimator
import com.prividex.brirorel.utils.BrirorelTapToShootLoader

/**
 * Drives the tap-to-shoot loader's stroke: each animation frame draws the border up to the
 * animated fraction; at the end the loader stops and calls its finish listener. [kind] is the
 * merged listener kind (2: the loader).
 */
class TapUpdateListener(
    private val loader: BrirorelTapToShootLoader,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Float values, as ofFloat does; otherwise the cast throws.
        val fraction = animation.animatedValue as Float
        // A path 400 long at fraction 0.25 draws 100 of it.
        loader.progressLength = loader.pathMeasure.length * fraction
        loader.invalidate()
        // Runs once the fraction reaches 1, clearing animating before calling the finish listener,
        // if one is set.
        if (fraction >= 1f) {
            loader.animating = false
            loader.onFinishListener?.invoke()
        }
    }
}
