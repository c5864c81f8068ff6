package R

import android.view.GestureDetector
import android.view.MotionEvent
import touch.DoubleTapHandler

class DoubleTapListener(val callback: DoubleTapHandler): GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(e: MotionEvent): Boolean {
        // The tap position is handed to the callback, and the double tap is consumed.
        callback.onDoubleTap(e.x, e.y)
        return true
    }

}
