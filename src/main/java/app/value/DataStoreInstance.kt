package app.value

/** A preferences DataStore. */
typealias DataStoreInstance = androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>
