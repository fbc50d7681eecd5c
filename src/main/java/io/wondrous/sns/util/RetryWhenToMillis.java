package io.wondrous.sns.util;

import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

// Converts a delay in the given unit to milliseconds
public class RetryWhenToMillis implements Function<Long, Long> {
    public final TimeUnit delayTimeunit;

    public RetryWhenToMillis(TimeUnit timeUnit) {
        this.delayTimeunit = timeUnit;
    }

    /**
     * toMillis saturates, e.g. 5 SECONDS gives 5000, and overflowing values clamp to
     * Long.MAX_VALUE.
     */
    @Override
    public Long apply(Long delay) throws Exception {
        return this.delayTimeunit.toMillis(delay);
    }
}
