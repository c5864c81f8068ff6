/*
 * Bridges LiveData observation to the app's function objects.
 */
package app.ui.callbacks

import androidx.lifecycle.Observer

/**
 * An Observer handing each value to [function] (one of the app's callback objects). The optional
 * byte only distinguishes call sites.
 */
class LambdaObserver(
    private val function: Function1<*, Any?>,
    private val marker: Byte = 0,
) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        (function as (Any?) -> Any?).invoke(value)
    }

    /**
     * Equality uses only the wrapped function, so two observers that differ only in marker are
     * equal, and hashCode agrees with that.
     */
    override fun equals(other: Any?): Boolean = other is LambdaObserver && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
