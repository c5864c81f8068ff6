/*
 * One listener object serves several screens. The kind fixed at construction decides which
 * callback does anything. The owner is cast to the screen type that this kind expects, so a wrong
 * owner throws ClassCastException when the callback fires.
 */
package tasks

import android.os.Bundle
import app.camera.PermissionsFragmentArgs
import app.camera.PermissionsToCameraDirections
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.prividex.brirorel.main.order.TemplateSelectFragment

/**
 * The callbacks of several screens, one per [kind]:
 * 1: pull to refresh on the template list reloads the templates;
 * 2: the camera permission answer: granted goes on to the camera, refused goes back;
 * 3: the notification permission answer (nothing more to do either way).
 */
class ScanFilesTask<T>(
    private val owner: Any,
    private val kind: Int,
) : SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<T> {

    override fun onRefresh() {
        // The reload passes false to fetchData, and for every other kind a refresh does nothing.
        if (kind == 1) (owner as TemplateSelectFragment).templateViewModel.fetchData(false)
    }

    override fun onActivityResult(result: T) {
        when (kind) {
            2 -> {
                val fragment = owner as Fragment
                // This accepts both a multiple-permission map, where every entry must be true, and
                // a single Boolean result; for example, {CAMERA=true, AUDIO=false} counts as
                // refused.
                val granted = when (result) {
                    // An empty answer (a cancelled request) grants nothing.
                    is Map<*, *> -> result.isNotEmpty() && result.values.all { it == true }
                    is Boolean -> result
                    else -> false
                }
                val navController = NavHostFragment.findNavController(fragment)
                // A refusal navigates up, while a grant goes to the camera with lastOrientation
                // read from the fragment's arguments, or from an empty Bundle when it has none.
                if (!granted) navController.navigateUp()
                else navController.navigate(PermissionsToCameraDirections(
                    PermissionsFragmentArgs.fromBundle(fragment.arguments ?: Bundle()).lastOrientation))
            }
            else -> Unit
        }
    }
}
