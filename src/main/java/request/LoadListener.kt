/*
 * Lets implementers handle a Glide load failure with just the target. The default failure method
 * forwards to that overload and returns false.
 */
package request

import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Glide's RequestListener, with the failure reported as just the target: return false from
 * onResourceReady to let Glide deliver the resource to the target.
 */
interface LoadListener<T : Any> : RequestListener<T> {

    fun onLoadFailed(target: Target<T>)

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>, isFirstResource: Boolean): Boolean {
        onLoadFailed(target)
        // Returning false lets Glide go on to the target's own failure handling, such as showing
        // an error drawable.
        return false
    }
}
