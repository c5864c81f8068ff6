/*
 * Gathers the gallery helpers into one object so Java callers reach them as static methods. Each
 * method forwards to the matching top-level function or extension. The two image-updating methods
 * are the exception: they fill views directly from local files.
 */
package app.gallery

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import java.io.File
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import kotlin.reflect.KClass
import util.formatTimestamp as formatTimestampExt
import app.gallery.computeThumbnailSize as computeThumbnailSizeFn
import app.gallery.getLocalizedString as getLocalizedStringExt
import app.gallery.getRelativeTime as getRelativeTimeFn
import app.gallery.launchActivity as launchActivityExt
import app.gallery.navigateTo as navigateToExt
import app.gallery.openFullScreenImage as openFullScreenImageFn

/** The helpers of MediaUtils.kt as callers name them, through the MediaUtils object. */
object MediaUtils {

    /**
     * Forwards to the Fragment extension with the activity class and the optional extras.
     */
    @JvmStatic
    fun launchActivity(fragment: Fragment, kClass: KClass<*>, extras: Bundle?) =
        fragment.launchActivityExt(kClass, extras)

    /** Navigates only when the action is known and does not lead to the current destination. */
    @JvmStatic
    fun navigateTo(navController: NavController, directions: NavDirections) =
        navController.navigateToExt(directions)

    /**
     * Same call as navigateTo, under another name.
     */
    @JvmStatic
    fun navigate(navController: NavController, directions: NavDirections) =
        navController.navigateToExt(directions)

    /**
     * Also the same call as navigateTo.
     */
    @JvmStatic
    fun safeNavigate(navController: NavController, directions: NavDirections) =
        navController.navigateToExt(directions)

    /**
     * The key is the receiver of the extension call; the context and defaultMessage are passed on
     * with it.
     */
    @JvmStatic
    fun getLocalizedString(context: Context, key: String, defaultMessage: String): String =
        key.getLocalizedStringExt(context, defaultMessage)

    /**
     * Both arguments go unchanged to the top-level getRelativeTime.
     */
    @JvmStatic
    fun getRelativeTime(time: Long, minResolution: Long): String = getRelativeTimeFn(time, minResolution)

    @JvmStatic
    fun computeThumbnailSize(resources: Resources): Float = computeThumbnailSizeFn(resources)

    @JvmStatic
    fun openFullScreenImage(activity: FragmentActivity, listOfImage: ArrayList<Uri>, position: Int, imageView: ImageView) =
        openFullScreenImageFn(activity, listOfImage, position, imageView)

    /** Epoch seconds as "dd.MM.yyyy HH:mm". */
    @JvmStatic
    fun formatTimestamp(timestamp: Long): String = timestamp.formatTimestampExt()

    /** Shows the photo [image] in [input]; [loading] shows while there is none yet. */
    @JvmStatic
    fun updateInputImage(loading: View, input: ImageView, image: File?) {
        // A null file shows the loading view and passes a null uri to the image view.
        loading.isVisible = image == null
        input.setImageURI(image?.let { Uri.fromFile(it) })
    }

    /** Shows a thumbnail of each of [images] in [input]; [loading] shows while there are none. */
    @JvmStatic
    fun updateListImage(loading: View, input: ViewGroup, images: List<File>?) {
        // Null and empty lists both show the loading view.
        loading.isVisible = images.isNullOrEmpty()
        // Every child is removed first, so each call rebuilds the row from scratch and repeated
        // calls do not stack thumbnails.
        input.removeAllViews()
        // Each thumbnail is as wide as the container is tall and fills its height: a row 96 px
        // high gives cells 96 px wide.
        images?.forEach { file ->
            input.addView(ImageView(input.context).apply { setImageURI(Uri.fromFile(file)) },
                ViewGroup.LayoutParams(input.layoutParams.height, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }
}
