/*
 * Holds the context, version and name of an events database.
 */
package storage

import android.content.Context

/** Stand-in for Firebase datatransport's SchemaManager (the events database helper): its arguments. */
class EventDatabaseHelper(@JvmField val context: Context, @JvmField val version: Int, @JvmField val name: String) {
    companion object {
        /**
         * A fixed schema number, kept apart from each instance's version field.
         */
        const val SCHEMA_VERSION = 7
    }
}
