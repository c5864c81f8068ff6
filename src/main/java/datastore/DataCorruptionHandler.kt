/*
 * Declares the hook for data that cannot be read; the handler returns the data to use instead,
 * typed Any? so any data type fits.
 */
package datastore

/** DataStore's exception for data that cannot be read. */
typealias DataCorruptionException = androidx.datastore.core.CorruptionException

/** Gives the data to use in place of data that could not be read. */
interface DataCorruptionHandler {
    fun handleCorruption(exception: DataCorruptionException): Any?
}
