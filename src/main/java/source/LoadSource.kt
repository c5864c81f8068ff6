package source

/** Where a loaded image came from (Glide's DataSource). */
typealias LoadSource = com.bumptech.glide.load.DataSource
