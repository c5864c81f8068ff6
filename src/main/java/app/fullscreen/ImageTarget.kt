/*
 * Receives the drawable from the fragment's Glide request and sets it on the image view through
 * the fragment's binding. onLoadCleared leaves the view unchanged.
 */
package app.fullscreen

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget as ResourceTarget
import com.bumptech.glide.request.transition.Transition

class ImageTarget(private val fullScreenImageFragment: FullScreenImageFragment) : ResourceTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        fullScreenImageFragment.binding.mImageView.setImageDrawable(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {

    }

}
