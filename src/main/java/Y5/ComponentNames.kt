/*
 * A registration stores a d_2 factory that builds its component from a container on each call.
 */
package Y5

/** Creates a component from a container. */
fun interface d_2<T> {
    fun e(container: u.h0_2): T
}

/** A component registration: [f] its factory. */
class b_2(@JvmField val f: d_2<Any?>)
