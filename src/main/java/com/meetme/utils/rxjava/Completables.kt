/*
 * Wraps a blocking Callable in a Completable that ignores the result. It completes when the call
 * returns and fails when the call is interrupted, signalling nothing once disposed.
 */
package com.meetme.utils.rxjava

import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import java.util.concurrent.Callable

object Completables {
  @JvmStatic
  fun fromInterruptibleCallable(
    callable: Callable<*>
  ): Completable {
    return Completable.create { runInterruptibleCallable(callable, it) }
  }

  private fun runInterruptibleCallable(callable: Callable<*>, emitter: CompletableEmitter) {
    try {
      callable.call()
    } catch (e: InterruptedException) {
      if (!emitter.isDisposed) {
        emitter.onError(e)
      }
      return
    }
    if (!emitter.isDisposed) {
      emitter.onComplete()
    }
  }
}
