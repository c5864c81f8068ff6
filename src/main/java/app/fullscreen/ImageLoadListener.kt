/*
 * Reacts to the outcome of the fragment's image request. On success it hides the progress, retry
 * and error views, and on failure it hides progress and shows retry and error. Either way, if the
 * host is a FullScreenImageViewActivity and this page's position matches the intent's current
 * position, it resumes the activity's postponed enter transition. Running that on failure too
 * keeps the transition from waiting on a page that never loads.
 */
package app.fullscreen

import android.graphics.drawable.Drawable
import android.view.View
import com.prividex.brirorel.utils.fullscreenimage.FullScreenImageViewActivity
import request.LoadListener
import source.LoadSource
import com.bumptech.glide.request.target.Target as LoadTarget
import transition.ActivityTransitions

class ImageLoadListener(
    private val fullScreenImageFragment: FullScreenImageFragment
) : LoadListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: LoadTarget<Drawable>?,
        dataSource: LoadSource,
        isFirstResource: Boolean
    ): Boolean {
        // Views are switched before the host check, so they change even when the host is some
        // other activity.
        fullScreenImageFragment.binding.progressBar.visibility = View.GONE
        fullScreenImageFragment.binding.bRetry.visibility = View.GONE
        fullScreenImageFragment.binding.tvErrorInfo.visibility = View.GONE
        // Any other host ends the call here, still returning false.
        val hostActivity = fullScreenImageFragment.activity as? FullScreenImageViewActivity ?: return false

        // Only the page the activity currently shows resumes the transition
        val currentPosition = fullScreenImageFragment.arguments?.getInt("EXTRA_POSITION", -1) ?: -1
        // The defaults differ: a fragment without a position (-1) never matches an intent without
        // one (0). Position 2 with an intent value of 2 starts the transition, and every other
        // page skips it.
        val viewRealPosition = hostActivity.intent.getIntExtra("IMAGE_FULL_SCREEN_CURRENT_POS", 0)

        if (currentPosition == viewRealPosition) {
            ActivityTransitions.startPostponedEnterTransition(hostActivity)
        }

        // False is returned on every path, including the early return.
        return false
    }

    override fun onLoadFailed(target: LoadTarget<Drawable>) {
        fullScreenImageFragment.binding.progressBar.visibility = View.GONE
        fullScreenImageFragment.binding.bRetry.visibility = View.VISIBLE
        fullScreenImageFragment.binding.tvErrorInfo.visibility = View.VISIBLE
        // For any other host only the views above change.
        val hostActivity = fullScreenImageFragment.activity as? FullScreenImageViewActivity ?: return

        val currentPosition = fullScreenImageFragment.arguments?.getInt("EXTRA_POSITION", -1) ?: -1
        val viewRealPosition = hostActivity.intent.getIntExtra("IMAGE_FULL_SCREEN_CURRENT_POS", 0)

        if (currentPosition == viewRealPosition) {
            ActivityTransitions.startPostponedEnterTransition(hostActivity)
        }
    }
}
