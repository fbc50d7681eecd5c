/*
 * Holds the suspended state of ProgressTracker.runLocked: the mutex, lock holder and source kept
 * across a suspension, plus the resume result and label. invokeSuspend records the result and
 * re-enters runLocked with this frame, passing null as the first argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package locking

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class LockContinuation(
    val owner: ProgressTracker,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {

    @JvmField
    var mutex: Mutex? = null
    @JvmField
    var lockHolder: TrackingHandler? = null
    @JvmField
    var source: ProgressTracker? = null

    @JvmField
    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks this call as a resumption of the suspended one.
        label = label or Integer.MIN_VALUE
        return owner.runLocked(null, this)
    }
}
