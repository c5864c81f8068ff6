/*
 * Applies a transform to the shared value while holding the mutex, and throws once the shared
 * initialized flag is set. A result that is not equal to the current value is passed to
 * migration.migrate first and stored only after migrate returns.
 */
package app.datastore

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.jvm.internal.Ref
import app.datastore.DataWriter as DataMigration

class DataStoreUpdater<T>(
    val mutex: Mutex,
    val initialized: Ref.BooleanRef,
    val dataRef: Ref.ObjectRef<T>,
    val migration: DataMigration<T>
) {
    suspend fun updateData(transform: UpdateTransform<T>): T {
        mutex.withLock {
            if (initialized.element) {
                error("InitializerApi.updateData should not be called after initialization is complete.")
            }
            val newData = transform(dataRef.element)
            if (newData != dataRef.element) {
                migration.migrate(newData)
                dataRef.element = newData
            }
            return dataRef.element
        }
    }
}
