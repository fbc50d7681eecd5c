/*
 * Builds the function passed to Flowable.retryWhen. A Builder holds the retry settings: a Flowable
 * of delays in milliseconds, an optional retry limit, a predicate, lists of exception classes to
 * retry or not retry, a scheduler for timers and an error consumer. build() trims the delays to
 * the limit and hands everything to RetryWhenHandler, with a RetryWhenErrorFilter deciding for
 * each error. Each static factory starts a fresh Builder with one field set. By default every
 * error is retried at once, with 0 ms delay, up to Long.MAX_VALUE times.
 */
package io.wondrous.sns.util;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.annotations.Nullable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableRepeat;
import io.reactivex.internal.operators.flowable.FlowableTake;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class RetryWhen {

    /**
     * Retry emitted throwables that match the given predicate, indefinitely
     */
    public static Builder retryIf(Predicate<Throwable> retryPredicate) {
        Builder builder = new Builder();
        // Errors for which the predicate returns false are emitted instead of retried.
        builder.retryPredicate = retryPredicate;
        return builder;
    }

    /**
     * Retry any emitted throwable for a maximum number of times.
     */
    public static Builder retryCount(int retries) {
        Builder builder = new Builder();
        // A negative count is only rejected later, when build() runs.
        builder.maxRetries = retries;
        return builder;
    }

    /**
     * Set the consumer notified of each error and its retry delay
     */
    public static Builder doOnError(Consumer<? super ErrorAndDuration> onRetryConsumer) {
        Builder builder = new Builder();
        // The consumer gets each error paired with its delay.
        builder.errorConsumer = onRetryConsumer;
        return builder;
    }

    public static Function<Flowable<? extends Throwable>, Flowable<Object>> buildRetryHandler(
            final Flowable<Long> delays,
            final Scheduler scheduler,
            final Consumer onError,
            final List<Class<? extends Throwable>> retryExceptions,
            final List<Class<? extends Throwable>> noRetryExceptions,
            final Predicate retryPredicate) {
        final RetryWhenErrorFilter mappingFunction =
                new RetryWhenErrorFilter(retryPredicate, noRetryExceptions, retryExceptions);
        return new RetryWhenHandler(delays, mappingFunction, onError, scheduler);
    }

    public static final class Builder {

        /**
         * One delay, in milliseconds, is used for each retry; when this stream runs out, the
         * handler appends -1, which ends retrying.
         */
        public Flowable<Long> delays;
        /**
         * Empty means every error that passes the predicate and the exclude list is retried; when
         * non-empty, it acts as an allow-list.
         */
        public final List<Class<? extends Throwable>> retryExceptions;
        /**
         * Checked before retryExceptions, so a class in both lists is not retried.
         */
        public final List<Class<? extends Throwable>> noRetryExceptions;
        public Predicate<? super Throwable> retryPredicate;
        @Nullable
        public Integer maxRetries;
        public Scheduler scheduler;
        public Consumer<? super ErrorAndDuration> errorConsumer;

        public Builder() {
            retryExceptions = new ArrayList<>();
            noRetryExceptions = new ArrayList<>();
            retryPredicate = Functions.alwaysTrue();
            // Delays of 0 ms repeated Long.MAX_VALUE times, which means immediate and practically
            // unlimited retries.
            delays = new FlowableRepeat<>(Flowable.just(0L), Long.MAX_VALUE);
            // Null means the delays stream alone limits the number of retries.
            maxRetries = null;
            scheduler = Schedulers.computation();
            // no-op by default
            errorConsumer = errorAndDuration -> {
            };
        }

        /**
         * Replaces any earlier delays; for example, 2 with TimeUnit.SECONDS gives 2000 ms before
         * every retry.
         */
        public Builder withFixedDelay(final Long delay, final TimeUnit delayTimeunit) {
            Flowable<Long> delayMillis = Flowable.just(delay).map(new RetryWhenToMillis(delayTimeunit));
            this.delays = new FlowableRepeat<>(delayMillis, Long.MAX_VALUE);
            return this;
        }

        public Function<Flowable<? extends Throwable>, Flowable<Object>> build() {
            ObjectHelper.requireNonNull(this.delays, "delays must be initialized");
            if (this.maxRetries != null) {
                long count = this.maxRetries.intValue();
                if (count < 0L) {
                    throw new IllegalArgumentException("count >= 0 required but it was " + count);
                }
                // With maxRetries 3, only the first three delays are kept, so the fourth error is
                // paired with -1 and ends the stream.
                this.delays = new FlowableTake<>(this.delays, count);
            }
            return buildRetryHandler(
                    this.delays,
                    this.scheduler,
                    this.errorConsumer,
                    this.retryExceptions,
                    this.noRetryExceptions,
                    this.retryPredicate
            );
        }

        public static class ToLongHolder {
            // Integer to Long conversion that passes null through
            static {
                new Function<Integer, Long>() {
                    @Override
                    @Nullable
                    public Long apply(Integer value) throws Exception {
                        return value == null ? null : Long.valueOf(value.longValue());
                    }
                };
            }
        }
    }

    /**
     * Pairs a failure with the delay in milliseconds picked for it; a duration of -1 means no
     * retries are left.
     */
    public static final class ErrorAndDuration {
        public final Throwable error;
        public final long duration;

        public ErrorAndDuration(Throwable throwable, long i) {
            this.error = throwable;
            this.duration = i;
        }
    }

    /**
     * Used by RetryWhenHandler's zip to pair the n-th error with the n-th delay.
     */
    public static BiFunction<Throwable, Long, ErrorAndDuration> errorAndDurationMapper = new BiFunction<Throwable, Long, ErrorAndDuration>() {
        @Override
        public ErrorAndDuration apply(
            final Throwable throwable,
            final Long i) throws Exception {
            return new ErrorAndDuration(throwable, i);
        }
    };
}
