package systembars

/** Controls the system bars of a window (as WindowInsetsControllerCompat does). */
abstract class SystemBarsController {
    /** Hides the status and navigation bars. */
    abstract fun hideSystemBars()

    /** Lets a swipe from an edge show the hidden bars for a moment. */
    abstract fun setTransientBehavior()
}
