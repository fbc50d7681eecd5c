/*
 * Pairs each error with its attempt number and answers with either a timer or the error, which
 * retryWhen turns into a resubscribe or a failure.
 */
package io.wondrous.sns.api.tmg.util

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import org.reactivestreams.Publisher

/**
 * Retry policy for retryWhen: resubscribes up to maxRetries times, each after the delay, then
 * passes the last error on.
 */
object RetryWhen {

    @JvmStatic
    fun maxRetries(maxRetries: Int): Builder = Builder(maxRetries)

    class Builder(private val maxRetries: Int) {

        private var delay: Long = 0

        private var unit: TimeUnit = TimeUnit.MILLISECONDS

        fun delay(delay: Long, unit: TimeUnit): Builder {
            this.delay = delay
            this.unit = unit
            return this
        }

        // For example, with maxRetries 2, errors 1 and 2 each start a delay timer whose tick
        // resubscribes, and error 3 is emitted and ends the chain. With maxRetries 0, the first
        // error is passed on.
        fun build(): Function<Flowable<Throwable>, Publisher<*>> = Function { errors ->
            errors
                .zipWith(Flowable.range(1, maxRetries + 1), BiFunction { error: Throwable, attempt: Int -> error to attempt })
                .flatMap { (error, attempt) ->
                    if (attempt > maxRetries) Flowable.error<Long>(error) else Flowable.timer(delay, unit)
                }
        }
    }
}
