/*
 * Decodes a photo file scaled down no further than a requested size, then rotates it by a given
 * angle for the preview.
 */
package bitmaps

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix

/** Decoding and turning of taken photos for their preview. */
object FragmentResultHelper {

    /**
     * The photo at [path] decoded at the largest power-of-two reduction that still covers
     * [reqWidth] x [reqHeight]; null without a path or when it cannot be decoded.
     */
    @JvmStatic
    fun decodeSampledBitmap(reqWidth: Int, reqHeight: Int, path: String?): Bitmap? {
        if (path == null) return null
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // This decode reads only the bounds and allocates no pixels. If the read fails, the
        // dimensions stay non-positive, so no reduction is applied.
        BitmapFactory.decodeFile(path, bounds)
        var sampleSize = 1
        if (reqWidth > 0 && reqHeight > 0) {
            // The size doubles while one more halving still covers both sides. For a 4000x3000
            // photo and 1000x700 it stops at 4 (1000x750), since 8 would give 500x375.
            while (bounds.outWidth / (sampleSize * 2) >= reqWidth && bounds.outHeight / (sampleSize * 2) >= reqHeight) {
                sampleSize *= 2
            }
        }
        return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sampleSize })
    }

    /** [bitmap] turned by [degrees] (the same bitmap when not turned). */
    @JvmStatic
    fun rotateBitmap(bitmap: Bitmap?, degrees: Float): Bitmap? {
        if (bitmap == null || degrees == 0f) return bitmap
        val matrix = Matrix().apply { postRotate(degrees) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
