package dimens

import android.content.res.Resources

/** Height of an order image thumbnail in the preview lists (see app.gallery). */
fun Resources.computeThumbnailSize(): Float = app.gallery.computeThumbnailSize(this)
