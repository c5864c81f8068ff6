package bitmaps

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix

/** Bitmap helpers of the full-screen photo preview. */
object FragmentResultHelper {
    /**
     * The image at [path] decoded at the largest power-of-two reduction that still covers
     * [reqWidth] x [reqHeight] (null when it can't be decoded).
     */
    @JvmStatic
    fun decodeSampledBitmap(reqWidth: Int, reqHeight: Int, path: String?): Bitmap? {
        if (path == null) return null
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sampleSize = 1
        if (reqWidth > 0 && reqHeight > 0) {
            while (bounds.outWidth / (sampleSize * 2) >= reqWidth && bounds.outHeight / (sampleSize * 2) >= reqHeight) {
                sampleSize *= 2
            }
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        return BitmapFactory.decodeFile(path, options)
    }

    /** [bitmap] turned by [degrees] (the same bitmap when there is nothing to turn). */
    @JvmStatic
    fun rotateBitmap(bitmap: Bitmap?, degrees: Float): Bitmap? {
        if (bitmap == null || degrees == 0f) return bitmap
        val matrix = Matrix().apply { postRotate(degrees) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
