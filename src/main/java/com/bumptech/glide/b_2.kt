package com.bumptech.glide

/** Glide's factory of default request options (GlideBuilder.setDefaultRequestOptions). */
typealias b_2 = Glide.RequestOptionsFactory
