package R

import android.view.GestureDetector
import android.view.MotionEvent
import touch.DoubleTapHandler

class DoubleTapListener(val callback: DoubleTapHandler): GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(e: MotionEvent): Boolean {
        // The tap position is read, but the double tap is only consumed.
        e.x
        e.y
        // Returning true consumes the double tap, so the callback is never invoked here.
        return true
    }

}
