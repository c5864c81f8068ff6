/*
 * A touch listener for a TouchImageView that stops the parent from intercepting touches while the
 * image is zoomed in.
 */
package touch

import android.view.MotionEvent
import android.view.View
import com.prividex.brirorel.utils.fullscreenimage.TouchImageView

/**
 * Touches on a zoomable image in a pager: while the image is zoomed in, the pager may not take
 * the gesture, so dragging pans the image instead of turning the page.
 */
class ImageTouchListener(private val view: TouchImageView, private val kind: Int) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // At minimum zoom the comparison is false, so the pager may intercept again; with no
        // parent, nothing is requested.
        view.parent?.requestDisallowInterceptTouchEvent(view.currentZoom > view.minScale)
        // Returning false leaves the event to the view's own handling.
        return false
    }
}
