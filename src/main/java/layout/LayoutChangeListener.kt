/*
 * Waits for the first layout change of a view, then asks the full-screen activity to load its
 * preview image.
 */
package layout

import android.view.View
import com.prividex.brirorel.main.order.FullScreenActivity

/**
 * Loads the shot preview once [view] has been laid out (then stops listening). The view counts
 * as laid out only when its layout pass is over, so the load runs just after it.
 */
class LayoutChangeListener(private val activity: FullScreenActivity, private val view: View) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        // Removed first, so later layout changes never load the preview again.
        view.removeOnLayoutChangeListener(this)
        // Runs through the view's message queue rather than inside this callback.
        view.post { activity.loadPreviewImage() }
    }
}
