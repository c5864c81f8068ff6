/*
 * Sets a view's transition name through ViewCompat, which handles the platform differences.
 */
package app.view

import android.view.View
import androidx.core.view.ViewCompat

/** View shared-element transition names. */
object ViewTransitions {
    @JvmStatic
    fun setTransitionName(view: View, name: String?) = ViewCompat.setTransitionName(view, name)
}
