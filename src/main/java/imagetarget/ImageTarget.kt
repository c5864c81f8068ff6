package imagetarget

/** A Glide request target. */
typealias ImageTarget = com.bumptech.glide.request.target.Target<*>
