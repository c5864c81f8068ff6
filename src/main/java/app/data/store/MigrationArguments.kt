package app.data.store

/** What a data store's migration is built from: the migrations and the store they run on. */
class MigrationArguments(@JvmField val validateArguments: List<Any?>, @JvmField val dataStoreDataStore: Any?)
