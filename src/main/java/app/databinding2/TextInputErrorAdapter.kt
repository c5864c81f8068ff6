/*
 * Binding adapter that resolves an error string resource on the layout's own context, then sets
 * the field error or clears it.
 */
package app.databinding2

import com.google.android.material.textfield.TextInputLayout

/** Binding adapter of the form fields: shows an error given as a string resource. */
object TextInputErrorAdapter {

    /** Sets the layout's error to the string resource, or clears it for null. */
    @JvmStatic
    fun S(layout: TextInputLayout, errorRes: Int?) {
        layout.error = errorRes?.let { layout.context.getString(it) }
    }
}
