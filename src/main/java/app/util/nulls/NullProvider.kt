/*
 * A function object that returns null each time it is invoked.
 */
package app.util.nulls

object NullProvider : () -> Any? {
    override fun invoke(): Any? {
        return null
    }
}
