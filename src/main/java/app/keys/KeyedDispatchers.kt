/*
 * Pairs every migration with one shared store and keeps the migrations' order; an empty migration
 * list gives an empty result.
 */
package app.keys

/** Pairs each migration with the store it runs on. */
object KeyedDispatchers {
    @JvmStatic
    fun createKeyedDispatchers(migrations: List<Any?>, store: Any?): List<Pair<Any?, Any?>> =
        migrations.map { it to store }
}
