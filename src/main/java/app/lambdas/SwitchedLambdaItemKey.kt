/*
 * Computes a lazy list item's key from its index by calling the key function with that index and
 * the item at that index.
 */
package app.lambdas

/**
 * The app's kind (7) of the merged lambda class in app/lambdas/SwitchedLambda.kt, which stays out
 * of the build (its other kinds are Compose and navigation internals, README): the key of item
 * `index` of the list [second], given by the (index, item) function [first] (what
 * LazyListScope.items(List, key) passes on).
 */
class SwitchedLambda(val selector: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val index = (p1 as Number).toInt()
        // For example, index 2 calls first(2, second[2]); an index outside the list throws.
        return (first as (Int, Any?) -> Any?).invoke(index, (second as List<*>)[index])
    }
}
