package utils

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope

/** Height of an order image thumbnail in the preview lists (see app.gallery). */
fun Resources.computeThumbnailSize(): Float = app.gallery.computeThumbnailSize(this)

/** Deletes the photos taken for an order, in [scope]. */
fun Context.clearPictures(scope: CoroutineScope) = app.gallery.clearPictures(this, scope)

/** Opens the full-screen pager over the images at [urls], at [position], from [imageView]. */
fun FragmentActivity.openFullScreenImage(urls: ArrayList<String?>, position: Int, imageView: ImageView) =
    app.gallery.openFullScreenImage(this, ArrayList(urls.filterNotNull().map { Uri.parse(it) }), position, imageView)
