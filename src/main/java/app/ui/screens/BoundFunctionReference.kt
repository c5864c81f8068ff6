/*
 * When invoked, calls the named method on the bound receiver by reflection and always returns
 * Unit.
 */
package app.ui.screens

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A bound reference to the no-argument method [name] of [receiver] (as `receiver::name` compiles),
 * used as a callback; a non-Unit result (navigateUp's Boolean) is dropped.
 */
class BoundFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function0<Any?> {
    override fun invoke(): Any? {
        val target = boundReceiver
        // getMethod finds only public methods with no parameters, inherited ones included. A
        // missing name throws NoSuchMethodException, and an exception thrown inside the method
        // arrives wrapped in InvocationTargetException.
        target.javaClass.getMethod(name).invoke(target)
        return Unit
    }
}
