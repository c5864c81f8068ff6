package app.ui.animation2

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView

/**
 * Animation that resizes an image view towards a given width and height and sets its alpha.
 *
 * @param view The image to resize.
 * @param startWidth The width the view is resized to.
 * @param startHeight The height the view is resized to.
 * @param expand true when the [view] grows (it is then shown at 0.4 alpha),
 * false when it shrinks (it is then shown at full alpha).
 * @param context the context
 */
class ImageResizeAnimation(
    private val view: AppCompatImageView,
    private val startWidth: Int,
    private val startHeight: Int,
    private val expand: Boolean,
    context: Context
) : android.view.animation.Animation(context, null) {

    /**
     * The width and height are read from the view on each frame, so each step moves part of the
     * remaining distance rather than following a fixed path from the first size.
     */
    override fun applyTransformation(interpolatedTime: Float, t: android.view.animation.Transformation?) {
        val newWidth: Int
        val newHeight: Int
        val newAlpha: Float
        if (expand) {
            newWidth = view.width + ((startWidth - view.width) * interpolatedTime).toInt()
            newHeight = view.height + ((startHeight - view.height) * interpolatedTime).toInt()
            newAlpha = 0.4f
        } else {
            // Mirrors the expand branch but subtracts, so startWidth and startHeight are reached
            // at interpolatedTime 1 in both cases.
            newWidth = view.width - ((view.width - startWidth) * interpolatedTime).toInt()
            newHeight = view.height - ((view.height - startHeight) * interpolatedTime).toInt()
            newAlpha = 1.0f
        }

        view.layoutParams.width = newWidth
        view.layoutParams.height = newHeight
        view.alpha = newAlpha
        view.requestLayout()
    }

    /**
     * Returns true because the layout params change on each frame.
     */
    override fun willChangeBounds(): Boolean {
        return true
    }
}
