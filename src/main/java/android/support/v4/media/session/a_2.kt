/*
 * Unrelated app helpers grouped in one object: navigation lookup, thumbnail Uris, the Koin
 * instance, logout, a Compose clip and a key conversion. None of them keeps state. Each forwards
 * to one platform or library call, except logout, which builds the prelogin Intent itself. The
 * thumbnail list keeps the input order with null entries removed, so its indexes can differ from
 * those of the input when nulls are present. Callers get a new list on each call.
 */
package android.support.v4.media.session

import android.app.Activity
import androidx.compose.ui.draw.clip
import android.content.ComponentCallbacks
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.bumptech.glide.f_2
import com.prividex.brirorel.prelogin.PreloginActivity
import org.koin.android.ext.android.getKoin
import org.koin.core.Koin

/**
 * App helpers merged into one class whose name was lost (not part of the media library): each
 * member does what its callers use it for.
 */
object a_2 {

    /** The NavController of the navigation host view [viewId] in [activity]. */
    @JvmStatic
    fun q(activity: Activity, viewId: Int): NavController = Navigation.findNavController(activity, viewId)

    /** Thumbnail addresses, [sizePx] wide, of the images at [urls] (missing ones skipped). */
    @JvmStatic
    fun w(urls: List<String?>, sizePx: Float): List<Uri> =
        urls.filterNotNull().map { Uri.parse(f_2.y(it, sizePx)) }

    /** The Koin instance of an Android component. */
    @JvmStatic
    fun t(component: ComponentCallbacks): Koin = component.getKoin()

    /**
     * Logs out: restarts the prelogin activity in a new task with the action "logout", which
     * signs the session out and clears the push and crash-report user (PreloginActivity).
     */
    @JvmStatic
    fun v(context: Context) {
        // NEW_TASK lets a non-Activity context start the activity. Together with CLEAR_TASK it
        // removes the existing screens first, so back cannot return to the signed-in ones.
        context.startActivity(
            Intent(context, PreloginActivity::class.java)
                .setAction("logout")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }

    /** Modifier.clip(shape). */
    @JvmStatic
    fun m(modifier: androidx.compose.ui.Modifier, shape: androidx.compose.ui.graphics.Shape): androidx.compose.ui.Modifier =
        modifier.clip(shape)

    /** The Compose key of an Android key code. */
    fun b(keyCode: Int): androidx.compose.ui.input.key.Key = androidx.compose.ui.input.key.Key(keyCode)
}
