/*
 * Helpers that turn exceptions into errors for the user and convert between packed integer sizes
 * and packed float sizes.
 */
package com.bumptech.glide

import response.ResponseError

/** Merged app helpers (not Glide): error conversion and packed Compose sizes. */
object ResultWrapper {
    /** An exception as the error shown to the user: itself if already one, else its message. */
    @JvmStatic
    fun toApiError(e: Exception): ResponseError = e as? ResponseError ?: ResponseError("", e.message ?: "")

    /** Packs a width and height the way IntSize does (width high, height low 32 bits). */
    @JvmStatic
    fun pack(width: Int, height: Int): Long = (width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL)

    /** A packed IntSize as a packed float Size. */
    @JvmStatic
    fun toSize(packedIntSize: Long): Long {
        val width = (packedIntSize shr 32).toInt().toFloat()
        val height = packedIntSize.toInt().toFloat()
        // For example, pack(100, 50) puts 100 in the high word. toSize turns the halves into 100f
        // and 50f and stores their IEEE float bit patterns in the same halves.
        return (width.toBits().toLong() shl 32) or (height.toBits().toLong() and 0xFFFFFFFFL)
    }
}
