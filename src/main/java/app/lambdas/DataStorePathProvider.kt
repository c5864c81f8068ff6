package app.lambdas

/** Produces the file a data store keeps its data in. */
typealias DataStorePathProvider = Function0<Any?>
