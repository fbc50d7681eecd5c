/*
 * Wraps a blocking Callable in a Maybe: a non-null result succeeds, null completes empty, and an
 * InterruptedException becomes an error.
 */
package com.meetme.utils.rxjava

import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.Callable

object Maybes {
  @JvmStatic
  fun <T : Any> fromInterruptibleCallable(
    callable: Callable<T?>
  ): Maybe<T> {
    return Maybe.create {
      runInterruptibleCallable(callable, it)
    }
  }

  @Suppress("UNCHECKED_CAST")
  private fun <T : Any> runInterruptibleCallable(callable: Callable<T?>, emitter: MaybeEmitter<T>) {
    try {
      val result = callable.call()
      if (result != null) emitter.onSuccess(result) else emitter.onComplete()
    } catch (e: InterruptedException) {
      // When tryOnError returns false, the error is sent to the global RxJava handler so it is not
      // lost.
      if (!emitter.isDisposed && !emitter.tryOnError(e)) {
        RxJavaPlugins.onError(e)
      }
    }
  }
}
