package com.meetme.utils.rxjava

import io.reactivex.Single
import java.util.concurrent.Callable

/**
 * A class that provides a way to create interruptible [Single]s
 */
object Singles {

    /**
     * Creates a [Single] that emits the result of the given callable and can handle thread interruptions
     *
     * @param callable the callable whose result is emitted; an [InterruptedException] it throws is
     * emitted as an error unless the emitter is already disposed
     */
    @JvmStatic
    fun <T : Any> fromInterruptibleCallable(callable: Callable<T>): Single<T> {
        return Single.create {
            try {
                // Only InterruptedException is caught here; other exceptions from call pass
                // through uncaught.
                it.onSuccess(callable.call())
            } catch (e: InterruptedException) {
                // A disposed emitter has no listener, so the interrupt is dropped rather than
                // reported.
                if (!it.isDisposed) {
                    it.onError(e)
                }
            }
        }
    }
}
