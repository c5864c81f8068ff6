package android.support.v4.media.session

import android.app.Activity
import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.bumptech.glide.f_2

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
}
