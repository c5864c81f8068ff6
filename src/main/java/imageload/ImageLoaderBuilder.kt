/*
 * Collects decoder components in a mutable list tied to a context.
 */
package imageload

import android.content.Context

/** The app's image loader set-up: the context and the decoder components registered on it. */
class ImageLoaderBuilder(@JvmField val context: Context) {
    @JvmField
    val components: MutableList<Any> = ArrayList()
}
