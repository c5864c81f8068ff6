/*
 * Value key pairing a Resources.Theme with an Int id; data-class equality compares both fields.
 */
package app.cache

import android.content.res.Resources

data class Key(
    val theme: Resources.Theme,
    val id: Int,
)
