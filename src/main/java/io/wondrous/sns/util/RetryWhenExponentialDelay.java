/*
 * Maps a retry attempt number to a delay in milliseconds, so the delays grow exponentially. The
 * starting delay and the cap are given in one TimeUnit, and both are converted to milliseconds.
 */
package io.wondrous.sns.util;

import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

// Delay of initialDelay * multiplier^(attempt - 1) in milliseconds, capped at maxDelay unless it is -1
public class RetryWhenExponentialDelay implements Function<Integer, Long> {
    public final double multiplier;
    public final TimeUnit delayTimeunit;
    public final long initialDelay;
    public final long maxDelay;

    public RetryWhenExponentialDelay(RetryWhen.Builder builder, double multiplier, TimeUnit delayTimeunit,
            long initialDelay, long maxDelay) {
        this.multiplier = multiplier;
        this.delayTimeunit = delayTimeunit;
        this.initialDelay = initialDelay;
        this.maxDelay = maxDelay;
    }

    @Override
    public Long apply(Integer i) throws Exception {
        // Attempt 1 gives an exponent of 0, so the first delay is initialDelay itself.
        double pow = Math.pow(this.multiplier, i.intValue() - 1);
        double delay = (double) this.delayTimeunit.toMillis(this.initialDelay);
        // Example: with multiplier 2, an initialDelay of 500 ms and attempt 3, the delay is 4 ×
        // 500 = 2000 ms.
        long computedDelay = Math.round(pow * delay);
        // The -1 check runs before unit conversion; otherwise the cap is converted too, so a
        // maxDelay of 1 SECONDS limits the 2000 ms example to 1000.
        return this.maxDelay == -1 ? Long.valueOf(computedDelay) : Long.valueOf(Math.min(this.delayTimeunit.toMillis(this.maxDelay), computedDelay));
    }
}
