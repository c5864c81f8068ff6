package app.fragment

import androidx.fragment.app.Fragment

/**
 * Exception that keeps a reference to the [Fragment] it concerns.
 */
abstract class FragmentException(
    /** Wrapped [Fragment] reference. */
    val fragment: Fragment,
    message: String
) : RuntimeException(message)
