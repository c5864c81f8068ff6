/*
 * Stateless helpers for text, image addresses, string lookups, clamping and the integration select
 * screen. The thumbnail address keeps the url and appends w with the width truncated toward zero,
 * so 120.7 becomes w=120 and any existing query parameters remain. Clamping throws
 * IllegalArgumentException when min is greater than max.
 */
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

    /** The string resource named [name] (or the name itself when there is none). */
    @JvmStatic
    fun r(context: android.content.Context, name: String): String {
        // getIdentifier looks the name up at run time and returns 0 when no string resource has
        // that name.
        val id = context.resources.getIdentifier(name, "string", context.packageName)
        // Unlike StringResources, an unknown name comes back as itself, so "missing_key" returns
        // "missing_key".
        return if (id != 0) context.getString(id) else name
    }

    /** [value] clamped to [min]..[max] (MathUtils.clamp). */
    @JvmStatic
    fun e(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    /** The integration flow's "Select" screen (app.screens.IntegrationScreens.SelectScreen). */
    @JvmStatic
    fun a(
        preferences: Any?,
        onBack: () -> Unit,
        onIntegration: (Any?) -> Unit,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) = app.screens.IntegrationScreens.SelectScreen(preferences, onBack, onIntegration, composer, changed)
}
