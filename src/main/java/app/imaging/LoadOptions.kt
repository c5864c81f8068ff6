package app.imaging

/** Glide's request options. */
typealias LoadOptions = com.bumptech.glide.request.RequestOptions
