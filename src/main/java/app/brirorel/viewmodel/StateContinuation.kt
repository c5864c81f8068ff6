/*
 * Keeps the label and result of a suspended TemplateViewModel.request call and, when resumed,
 * re-enters request with itself.
 */
package app.brirorel.viewmodel

import kotlin.Result
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateContinuation(
    val owner: TemplateViewModel,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(res: Result<Any?>): Any? {
        result = res
        // Sets the top bit of label while keeping its lower bits.
        label = label or Int.MIN_VALUE
        return owner.request(this)   // this goes to TemplateViewModel.request(...)
    }
}
