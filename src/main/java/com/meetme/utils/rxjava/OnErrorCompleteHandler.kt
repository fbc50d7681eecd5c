/*
 * Hands each error to the onError callback, then returns an empty Flowable that completes without
 * emitting, in place of the error.
 */
package com.meetme.utils.rxjava

import io.reactivex.Flowable
import org.reactivestreams.Publisher

class OnErrorCompleteHandler(
    private val onError: (Throwable) -> Unit
) : (Throwable) -> Publisher<Any?> {

    override fun invoke(t: Throwable): Publisher<Any?> {
        onError(t)
        return Flowable.empty()
    }
}
