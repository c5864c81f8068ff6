/*
 * Builds a Preferences DataStore by passing its four arguments straight to
 * PreferenceDataStoreFactory.create: an optional corruption handler, the migrations run before the
 * first read, the scope that runs its I/O, and a producer of the backing file.
 */
package app.data.migrations

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import java.io.File

/** Preferences DataStore creation (PreferenceDataStoreFactory). */
object MigrationsFactory {
    /**
     * A null handler leaves corruption handling to the library's default, and DataStore calls
     * produceFile lazily, not here.
     */
    @JvmStatic
    fun create(
        corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
        migrations: List<DataMigration<Preferences>>,
        scope: CoroutineScope,
        produceFile: () -> File
    ): DataStore<Preferences> =
        PreferenceDataStoreFactory.create(corruptionHandler, migrations, scope, produceFile)
}
