/*
 * Types for a data store update: a suspending transform from the current data to the new data, and
 * a writer that persists the result.
 */
package app.datastore

/** A data store update: the new data computed from the current data. */
typealias UpdateTransform<T> = suspend (T) -> T

/** Writes a data store's new data (to its file) before it becomes the current data. */
fun interface DataWriter<T> {
    suspend fun migrate(newData: T)
}
