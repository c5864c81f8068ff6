/*
 * Wraps an int focus direction and translates it for Android Views. toViewDirection maps the
 * numbers 1 to 6 to View.FOCUS_* constants and returns null for anything else. requestFocus passes
 * its direction straight to View.requestFocus, so it expects a View constant, not a FocusMove
 * number.
 */
package focus

import android.graphics.Rect
import android.view.View

/** A focus search direction (Compose FocusDirection numbering: 1 next, 2 previous, 3 left, 4 right, 5 up, 6 down, 7 enter, 8 exit). */
class FocusMove(@JvmField val value: Int) {
    companion object {
        /**
         * matches is plain int equality.
         */
        @JvmStatic
        fun matches(value: Int, other: Int): Boolean = value == other
    }
}

/** Maps focus directions to the View focus constants and moves Android focus. */
object FocusHelper {
    /** The View.FOCUS_* constant for [direction], or null when it has none (enter, exit). */
    @JvmStatic
    fun toViewDirection(direction: Int): Int? = when (direction) {
        1 -> View.FOCUS_FORWARD
        2 -> View.FOCUS_BACKWARD
        3 -> View.FOCUS_LEFT
        4 -> View.FOCUS_RIGHT
        5 -> View.FOCUS_UP
        6 -> View.FOCUS_DOWN
        else -> null
    }

    /** Gives focus to [view], searching in [direction] from [previouslyFocusedRect] when given. */
    @JvmStatic
    fun requestFocus(view: View, direction: Int, previouslyFocusedRect: Rect?): Boolean =
        view.requestFocus(direction, previouslyFocusedRect)
}
