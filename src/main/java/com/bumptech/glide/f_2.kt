package com.bumptech.glide

/**
 * App helpers merged into one class whose name was lost (not part of Glide): each member does what
 * its callers use it for.
 */
object f_2 {
    /** The text with its first letter in title case. */
    @JvmStatic
    fun d(text: CharSequence): String = text.toString().replaceFirstChar { it.titlecase() }

    /**
     * The address of a thumbnail of the image at [url], [sizePx] pixels wide (the server scales
     * images given a width parameter).
     */
    @JvmStatic
    fun y(url: String, sizePx: Float): String =
        android.net.Uri.parse(url).buildUpon()
            .appendQueryParameter("w", sizePx.toInt().toString())
            .build()
            .toString()
}
