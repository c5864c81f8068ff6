package data

/** The untyped [common.DataSource] that this package's callers create without a type. */
typealias DataSource = common.DataSource<Any?>
