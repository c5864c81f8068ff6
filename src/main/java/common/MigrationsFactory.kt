/*
 * Plain int equality for callers that compare the raw values of value classes.
 */
package common

/** Value-class equality helpers (e.g. KeyEventType.equals on the raw values). */
object MigrationsFactory {
    @JvmStatic
    fun matches(value: Int, other: Int): Boolean = value == other
}
