/*
 * The same constant predicate, shared through a single static instance built with arity 0.
 */
package app.main.callbacks

import kotlin.jvm.internal.Lambda

/** Lambda that always returns false. */
class AlwaysFalseLambda(arity: Int) : Lambda<Boolean>(arity), () -> Boolean {
    override fun invoke(): Boolean = false
    companion object {
        @JvmField
        val alwaysFalse = AlwaysFalseLambda(0)
    }
}
