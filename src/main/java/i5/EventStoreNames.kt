/*
 * Declares the event store's small value types and the abstract SQLite store. Subclasses of the
 * store supply the database, load events in batches and record dropped events. StoreConfig fixes
 * the batch size at construction.
 */
package i5

import android.database.sqlite.SQLiteDatabase

/** A function ([apply_2]). */
fun interface f_2<T, U> {
    fun apply_2(input: T): U
}

/** An event metadata pair: [a] name, [b] value. */
class g_2(@JvmField val a: String, @JvmField val b: String)

/** A stored event: [a] id, [b] its backend, [c] the event. */
class b_2(@JvmField val a: Long, @JvmField val b: Any?, @JvmField val c: b5.h_2)

/** The event store's limits: [b] the load batch size. */
class StoreConfig(@JvmField val b: Int)

/** The SQLite event store. */
abstract class h_2(@JvmField val S: StoreConfig) {
    /** Up to [limit] events of [context]. */
    abstract fun w(database: SQLiteDatabase, context: b5.j, limit: Int): MutableList<Any?>

    /** The database. */
    abstract fun b(): SQLiteDatabase

    /** Records [count] dropped events of [logSource] for [reason]. */
    abstract fun y(count: Long, reason: e5.c_2, logSource: String)

    companion object {
        /** "(id1,id2,...)" of [ids]. */
        @JvmStatic
        fun I(ids: Iterable<*>): String = ids.joinToString(",", "(", ")")
    }
}
