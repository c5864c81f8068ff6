package app.data.factory

/** The corruption handler a preferences store is built with. */
typealias StoreFactory = androidx.datastore.core.handlers.ReplaceFileCorruptionHandler<androidx.datastore.preferences.core.Preferences>
