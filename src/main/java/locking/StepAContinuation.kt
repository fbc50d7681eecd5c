/*
 * Holds the suspended state of ProgressTracker.start: two saved values, the resume result and a
 * label. invokeSuspend records the result and calls start again with this same frame, so the call
 * continues from its saved state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package locking

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StepAContinuation(
    val owner: ProgressTracker,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {

    @JvmField
    var saved1: Any? = null
    @JvmField
    var saved2: Any? = null
    @JvmField
    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks this call as a resumption of the suspended one.
        label = label or Integer.MIN_VALUE
        return owner.start(this)
    }
}
