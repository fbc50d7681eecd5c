package io.wondrous.sns.util;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

// Emit a value after the delay to reattempt a retry. Emit the error for `ErrorAndDuration.duration == -1`.
public class RetryWhenDelay implements Function<RetryWhen.ErrorAndDuration, Flowable<Object>> {
    public final Scheduler scheduler;

    public RetryWhenDelay(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    /**
     * -1 must match the marker in RetryWhenHandler. Any other value, including 0, is used as
     * milliseconds with the given scheduler.
     */
    @Override
    public Flowable<Object> apply(RetryWhen.ErrorAndDuration retryAndDuration) {
        // -1 marks that no delays are left: give up with the error
        if (retryAndDuration.duration == -1)
            return Flowable.error(retryAndDuration.error);
        else
            return Flowable.timer(retryAndDuration.duration, TimeUnit.MILLISECONDS, scheduler)
                    .map(tick -> retryAndDuration);
    }
}
