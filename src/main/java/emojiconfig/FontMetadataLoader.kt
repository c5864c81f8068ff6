/*
 * Holds an emoji font load's context, font request and callback, with lock guarding the callback.
 * fetchFonts returns the first font the provider gives and throws when the status is not OK or the
 * list is empty. finish clears the callback under the same lock.
 */
package emojiconfig

import android.content.Context
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import androidx.emoji2.text.EmojiCompat

/** Loads the emoji font of [request] and reports its metadata to [callback]. */
open class FontMetadataLoader(@JvmField val context: Context, @JvmField val request: FontRequest) {
    @JvmField
    val lock: Any = Any()

    @JvmField
    var callback: EmojiCompat.MetadataRepoLoaderCallback? = null

    /** The font of the request (the first one the provider returns). */
    fun fetchFonts(): FontsContractCompat.FontInfo {
        // A blocking call; with a null cancellation signal it cannot be cancelled.
        val result = FontsContractCompat.fetchFonts(context, null, request)
        if (result.statusCode != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw RuntimeException("fetchFonts failed (${result.statusCode})")
        }
        val fonts = result.fonts
        if (fonts.isEmpty()) throw RuntimeException("fetchFonts failed (empty result)")
        return fonts[0]
    }

    /** Ends the load: the callback is dropped. */
    open fun finish() {
        synchronized(lock) {
            callback = null
        }
    }
}
