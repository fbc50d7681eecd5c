/*
 * Stores the suspended state of the VAST controller's k coroutine between suspensions. Each resume
 * saves the result, sets the flags sign bit, and calls k again with this same object, so state
 * kept in the fields carries across resumes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.draratix.tasks

import com.draratix.android.sdk.activity.DraraTixVastViewController
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class VastContinuation(
    val controller: DraraTixVastViewController,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var savedController: DraraTixVastViewController? = null
    var iterator: Iterator<*>? = null
    var key: String? = null
    var result: Any? = null
    var flags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.flags = this.flags or Int.MIN_VALUE
        return controller.k(this)
    }
}
