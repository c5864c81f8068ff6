/*
 * Declares an open value type b_2 and a single-method interface a_2 that receives one.
 */
package z6

/** A value forwarded to receivers. */
open class b_2

/** Receives a [b_2]. */
fun interface a_2 {
    fun a(value: b_2)
}
