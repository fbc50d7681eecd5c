/*
 * Decides for each error whether it is retried, by emitting the ErrorAndDuration to retry or the
 * error to stop. The checks run in a fixed order: the predicate, then the exclusion list, then the
 * inclusion list. It does not look at the duration; the -1 marker is handled downstream.
 */
package io.wondrous.sns.util;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;

// Emits either the error itself, which stops retrying, or the ErrorAndDuration to retry with
public class RetryWhenErrorFilter implements Function<RetryWhen.ErrorAndDuration, Flowable<Object>> {
    public final List<Class<? extends Throwable>> noRetryExceptions;
    public final Predicate retryPredicate;
    public final List<Class<? extends Throwable>> retryExceptions;

    public RetryWhenErrorFilter(Predicate retryPredicate, List<Class<? extends Throwable>> noRetryExceptions,
            List<Class<? extends Throwable>> retryExceptions) {
        this.retryPredicate = retryPredicate;
        this.noRetryExceptions = noRetryExceptions;
        this.retryExceptions = retryExceptions;
    }

    @Override
    public Flowable<Object> apply(RetryWhen.ErrorAndDuration errorAndDuration) throws Exception {
        Throwable t = errorAndDuration.error;
        // The predicate runs first, so the class lists are never reached for errors it rejects.
        if (!retryPredicate.test(t)) {
            return Flowable.error(t);
        }
        for (Class<? extends Throwable> noRetry : noRetryExceptions) {
            // isAssignableFrom means listing a class also excludes its subclasses.
            if (noRetry.isAssignableFrom(t.getClass()))
                return Flowable.error(t);
        }
        // When non-empty, only listed types are retried; for example, with IOException listed, a
        // SocketTimeoutException is retried but an IllegalStateException is emitted.
        if (retryExceptions.size() > 0) {
            for (Class<? extends Throwable> yesRetry : retryExceptions) {
                if (yesRetry.isAssignableFrom(t.getClass()))
                    return Flowable.just(errorAndDuration);
            }
            return Flowable.error(t);
        } else {
            return Flowable.just(errorAndDuration);
        }
    }
}
