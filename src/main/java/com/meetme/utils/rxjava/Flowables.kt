/*
 * Wraps a blocking Callable in a Flowable that emits a non-null result and then completes, while a
 * null result completes with no item. An InterruptedException is signalled as an error unless the
 * subscriber has cancelled. BUFFER keeps the item until it is requested.
 */
package com.meetme.utils.rxjava

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import java.util.concurrent.Callable

object Flowables {
  @JvmStatic
  fun <T : Any> fromInterruptibleCallable(
    callable: Callable<T?>
  ): Flowable<T> {
    return Flowable.create<T>({ runInterruptibleCallable(callable, it) }, BackpressureStrategy.BUFFER)
  }

  private fun <T : Any> runInterruptibleCallable(callable: Callable<T?>, emitter: FlowableEmitter<T>) {
    try {
      val obj = callable.call()
      if (obj != null) emitter.onNext(obj)
    } catch (e: InterruptedException) {
      if (!emitter.isCancelled) {
        emitter.onError(e)
      }
    }
    if (!emitter.isCancelled) {
      emitter.onComplete()
    }
  }
}
