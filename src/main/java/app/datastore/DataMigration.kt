package app.datastore

/** The migrations to run, in order, before a data store's first read. */
class DataMigration(@JvmField val migrations: List<Any?>)
