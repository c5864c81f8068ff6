package app.fullscreen

import android.graphics.drawable.Drawable
import target.ResourceTarget

/**
 * Drawables are delivered straight into the fragment's image view.
 */
class ImageTarget(private val fullScreenImageFragment: FullScreenImageFragment) : ResourceTarget<Drawable>(0) {
    override fun onResourceReady(resource: Drawable) {
        fullScreenImageFragment.binding.mImageView.setImageDrawable(resource)
    }

    /**
     * Nothing is done on clear; the image view keeps whatever drawable it last showed.
     */
    override fun onLoadCleared(placeholder: Drawable?) {

    }

}
