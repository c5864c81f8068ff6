/*
 * Applies a downsample strategy and a bitmap transformation to a Glide request in one call.
 */
package com.prividex.brirorel.main.order

import android.graphics.Bitmap
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy

/**
 * Scales the image with [strategy] and [transformation] (as Glide's fitCenter does);
 * [isTransformationRequired] makes the transformation mandatory.
 */
fun <T> RequestBuilder<T>.scaleOnlyTransform(
    strategy: DownsampleStrategy,
    transformation: Transformation<Bitmap>,
    isTransformationRequired: Boolean,
): RequestBuilder<T> {
    // downsample first sets how the decoded bitmap is sized; the transformation then works on that
    // result.
    val scaled = downsample(strategy)
    // transform makes the load fail for a resource type the transformation cannot handle, while
    // optionalTransform skips the transformation for such types.
    return if (isTransformationRequired) scaled.transform(transformation) else scaled.optionalTransform(transformation)
}
