package support

/** The view tree's back-press dispatcher owner. */
typealias BackPressedOwner = androidx.activity.OnBackPressedDispatcherOwner

/** String helpers of compiled code. */
object Strings {
    /** [value] appended to [prefix] (compiled string concatenation). */
    @JvmStatic
    fun concat(value: Any?, prefix: String): String = prefix + value

    /** Checks [value] for a transform call (a null element is reported by the caller). */
    @JvmStatic
    fun verify(value: Any?) {
    }
}
