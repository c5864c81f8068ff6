/*
 * Hands clearPictures the fragment's lifecycleScope. That scope is cancelled once the fragment is
 * destroyed, so work started on it ends with the fragment.
 */
package app.launcher

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.gallery.clearPictures

/** Discards the photos taken so far, on the fragment's scope (leaving the guide without saving). */
object FragmentLauncher {
    fun launch(context: Context, fragment: Fragment) {
        clearPictures(context, fragment.lifecycleScope)
    }
}
