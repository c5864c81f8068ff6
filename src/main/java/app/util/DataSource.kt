package app.util

/** The app's event LiveData (k = set, l = post, d = get). */
typealias DataSource<T> = common.DataSource<T>
