/*
 * Wraps a Kotlin lambda as an RxJava Function, forwarding each apply call to it.
 */
package io.wondrous.sns.data.events

import io.reactivex.functions.Function

internal class TmgEventsRepoModelFunction(private val function: (Any?) -> Any?) : Function<Any?, Any?> {
    override fun apply(t: Any): Any? {
        return function(t)
    }
}
