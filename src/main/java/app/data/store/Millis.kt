package app.data.store

/** A migration run on a preferences store before its first read. */
typealias Millis = androidx.datastore.core.DataMigration<androidx.datastore.preferences.core.Preferences>
