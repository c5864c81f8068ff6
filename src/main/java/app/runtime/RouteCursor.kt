/*
 * Pairs a route list with a read index, and hasNext reports whether the index is still below the
 * list size.
 */
package app.runtime

class RouteCursor {
    @JvmField
    val routes: ArrayList<Any>
    @JvmField
    var index: Int

    constructor() {
        this.routes = ArrayList()
        this.index = 128
    }

    constructor(routes: ArrayList<Any>) {
        this.routes = routes
        this.index = 0
    }

    operator fun hasNext(): Boolean = index < routes.size
}
