/*
 * Accepts a picker result and keeps only its Uri items. If any remain, it copies them on the
 * activity's lifecycle scope, so the work is cancelled when the activity is destroyed.
 */
package results

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.gallery.UriCopier
import kotlinx.coroutines.launch

/**
 * Result of the gallery picker: [kind] 14 copies the chosen images into the app's cache as JPEG
 * files and hands the files (null for any that could not be copied) to [onFiles].
 */
class PickerResultCallback(
    private val kind: Int,
    private val activity: FragmentActivity,
    private val onFiles: (Any) -> Any?,
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        // Anything that is not a list is dropped, and so are non-Uri entries. A null result gives
        // an empty list, and nothing runs.
        val uris = (result as? List<*>)?.filterIsInstance<Uri>().orEmpty()
        if (uris.isEmpty()) return
        activity.lifecycleScope.launch {
            UriCopier(uris, activity) { files -> onFiles(files) }.copy()
        }
    }
}
