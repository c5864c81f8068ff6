/*
 * Function object that ignores its argument and always returns null.
 */
package app.rejection2

object NoOpReasonLambda : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
