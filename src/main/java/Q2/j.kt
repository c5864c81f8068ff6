/*
 * A single-method listener, so a lambda can serve as the refresh callback.
 */
package Q2

/** A pull-to-refresh listener. */
fun interface j {
    fun d()
}
