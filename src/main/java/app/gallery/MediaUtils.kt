/*
 * Gathers standalone helpers for the gallery screens. They map a rotation angle to an index, clear
 * the app's pictures directory in the background and size thumbnails from the screen width. Others
 * format relative times, resolve string resource names with a fallback, navigate only when needed,
 * and start activities with intents. They share no state, so they can be called in any order.
 */
package app.gallery

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.format.DateUtils
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.bumptech.glide.StringResources
import com.prividex.brirorel.R
import com.prividex.brirorel.utils.fullscreenimage.FullScreenImageViewActivity
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Float equality is exact: 0, 90 and -90 give 0, 1 and 3, and every other value gives 2, including
 * 180, 270 and 90.5.
 */
fun rotationToIndex(rotation: Float): Int {
    return when (rotation) {
        0f -> 0
        90f -> 1
        -90f -> 3
        else -> 2
    }
}

/**
 * Returns at once while deletion runs on the IO dispatcher; a null directory or listing skips it,
 * and File.delete leaves non-empty subdirectories in place.
 */
fun clearPictures(context: Context, coroutineScope: CoroutineScope) {
    coroutineScope.launch(Dispatchers.IO) {
        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.listFiles()
            ?.forEach { it.delete() }
    }
}

fun computeThumbnailSize(resources: Resources): Float {
    val padding = resources.getDimensionPixelSize(R.dimen.thumbnail_padding) * 2
    val margin = resources.getDimensionPixelSize(R.dimen.thumbnail_margin) * 2
    val width = resources.displayMetrics.widthPixels - (padding + margin)
    // Padding and margin are both doubled before being taken from the screen width, e.g. width
    // 1080, padding 8, margin 4 gives 1080 - (16 + 8) = 1056, and 1056 × 0.68115944 ≈ 719.3 px.
    return 0.68115944f * width
}

/**
 * Text is relative to the current clock; minResolution is in milliseconds and sets the smallest
 * unit shown, such as DateUtils.MINUTE_IN_MILLIS.
 */
fun getRelativeTime(time: Long, minResolution: Long) =
    DateUtils.getRelativeTimeSpanString(
        time,
        System.currentTimeMillis(),
        minResolution,
        DateUtils.FORMAT_SHOW_DATE,
    ).toString()
/**
 * The receiver is a resource name. If lookup yields the marker text, the name itself is returned,
 * or defaultMessage when the name is empty. Any thrown exception also yields defaultMessage.
 */
fun String.getLocalizedString(context: Context, defaultMessage: String): String = try {
    StringResources.getStringByName(context, this).run {
        if (this == "STRING_NOT_FOUND") {
            if (this@getLocalizedString.isEmpty()) defaultMessage else this@getLocalizedString
        } else {
            this
        }
    }
} catch (e: Exception) {
    defaultMessage
}
/**
 * The action is looked up on the current destination first, then on the graph. An unknown action
 * does nothing. Navigation is skipped when the current destination is already the target, so a
 * repeated call does not push it again.
 */
fun NavController.navigateTo(directions: NavDirections) {
    (currentDestination?.getAction(directions.actionId) ?: graph.getAction(directions.actionId))?.also { n ->
        if (currentDestination?.id != n.destinationId) { navigate(directions.actionId, directions.arguments, null) }
    }
}

/**
 * URIs travel as a string list and the start index as an int under fixed extra keys. The image
 * view's transition name links it to the shared-element animation.
 */
fun openFullScreenImage(
    activity: FragmentActivity,
    listOfImage: ArrayList<Uri>,
    position: Int,
    imageView: ImageView
) {
    val intent = Intent(activity, FullScreenImageViewActivity::class.java)
    intent.putStringArrayListExtra("URI_LIST_DATA", ArrayList(listOfImage.map { it.toString() }))
    intent.putExtra("IMAGE_FULL_SCREEN_CURRENT_POS", position)
    activity.startActivity(
        intent, ActivityOptions.makeSceneTransitionAnimation(
            activity, imageView, imageView.transitionName
        ).toBundle()
    )
}

/**
 * Extras are copied into the intent only when non-null, and the fragment's own startActivity
 * launches it.
 */
fun Fragment.launchActivity(kClass: KClass<*>, extras: Bundle?) {
    Intent(context, kClass.java).apply {
        extras?.let { putExtras(it) }
        startActivity(this)
    }
}

