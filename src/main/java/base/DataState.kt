/*
 * Load states of a screen; an error is carried as text that resolves against resources when it is
 * shown.
 */
package base

import android.content.res.Resources

/** The state of a screen's data load. */
sealed class DataState {
    object Loading : DataState()

    data class Success(val data: Any?) : DataState()

    /** A failed load; [exception] gives the text to show. */
    data class Error(val exception: ErrorText) : DataState()
}

/** An error text given as a string resource ([resId]) or as plain text ([text]). */
data class ErrorText(val text: String? = null, val resId: Int = 0) {
    /**
     * A resId of 0 means none. In that case, or when resources is null, the plain text is used and
     * a null text becomes empty.
     */
    fun getString(resources: Resources?): String =
        if (resId != 0 && resources != null) resources.getString(resId) else text.orEmpty()
}
