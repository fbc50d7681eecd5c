package io.wondrous.sns.util;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;

// Pairs each error with the next delay, filters it, notifies the error consumer and waits before retrying
public class RetryWhenHandler implements Function<Flowable<? extends Throwable>, Flowable<Object>> {
    /**
     * Raw types: delays holds millisecond values, and resultMapper is a RetryWhenErrorFilter when
     * built through RetryWhen.
     */
    public final Flowable delays;
    public final Consumer onError;
    public final Function resultMapper;
    public final Scheduler scheduler;

    /**
     * @param delays stream of delays in milliseconds
     * @param resultMapper decides for each error whether it is retried
     * @param onError consumer for the errors
     * @param scheduler for timers
     */
    public RetryWhenHandler(Flowable delays, Function resultMapper, Consumer onError, Scheduler scheduler) {
        this.delays = delays;
        this.resultMapper = resultMapper;
        this.onError = onError;
        this.scheduler = scheduler;
    }

    @Override
    public Flowable<Object> apply(Flowable<? extends Throwable> attempts) throws Exception {
        // -1 after the last delay marks that no retries are left
        Flowable<Long> noMoreRetries = Flowable.just(-1L);
        // The -1 here is the exact value RetryWhenDelay checks for; both must change together.
        ObjectHelper.requireNonNull(noMoreRetries, "other is null");
        // Only this check can fail in practice, with NullPointerException "source1 is null" when
        // delays is null. The other values are created just above.
        ObjectHelper.requireNonNull(delays, "source1 is null");
        ObjectHelper.requireNonNull(noMoreRetries, "source2 is null");
        Flowable<Long> retryCounts = Flowable.concat(delays, noMoreRetries);
        ObjectHelper.requireNonNull(retryCounts, "other is null");
        return Flowable.zip(attempts, retryCounts, RetryWhen.errorAndDurationMapper)
                .flatMap(resultMapper)
                .doOnNext(new RetryWhenErrorConsumer(onError))
                .flatMap(new RetryWhenDelay(scheduler), false, Flowable.bufferSize(), Flowable.bufferSize());
    }
}
