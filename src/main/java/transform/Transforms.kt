package transform

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.FitCenter

/** How a photo is scaled down while loading. */
object ScaleStrategy {
    /** Fits inside the target, keeping the aspect ratio. */
    @JvmField
    val fit: DownsampleStrategy = DownsampleStrategy.FIT_CENTER
}

/** Fits the image inside the view, keeping its aspect ratio. */
typealias FitTransformation = FitCenter
