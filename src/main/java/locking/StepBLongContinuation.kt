/*
 * Keeps the suspended state of ProgressTracker.trackProgress: two saved values, an iterator, the
 * delayMillis, elapsed and ratio fields, the resume result and a label. invokeSuspend stores the
 * result and re-enters trackProgress with this frame, passing 0L for both numeric arguments, so
 * the saved fields carry the state instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package locking

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StepBLongContinuation(
    val owner: ProgressTracker,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {

    @JvmField
    var saved1: Any? = null
    @JvmField
    var saved2: Any? = null

    @JvmField
    var iterator: Iterator<*>? = null

    @JvmField
    var delayMillis: Long = 0L
    @JvmField
    var elapsed: Long = 0L
    @JvmField
    var ratio: Float = 0f

    @JvmField
    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks this call as a resumption of the suspended one.
        label = label or Integer.MIN_VALUE
        return owner.trackProgress(0L, 0L, this)
    }
}
