/*
 * Drives the retry handler that RetryWhen's Builder builds and hands to Flowable.retryWhen, using
 * sources that fail on every subscription. A TestScheduler runs the fixed delay, so each
 * resubscription can be counted at exact virtual times. The error consumer records the delay
 * reported for each failure.
 */
package io.wondrous.sns.util;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import io.reactivex.Flowable;
import io.reactivex.schedulers.TestScheduler;
import io.reactivex.subscribers.TestSubscriber;

public class RetryWhenTest {

    @Test
    public void retriesMatchingErrorsAfterTheDelayUpToTheCountThenPassesTheError() {
        TestScheduler scheduler = new TestScheduler();
        AtomicInteger subscriptions = new AtomicInteger();
        List<Long> delays = new ArrayList<>();
        IOException failure = new IOException("down");
        // defer runs the lambda on each subscription, so the counter counts the first attempt plus
        // every retry.
        Flowable<Object> source = Flowable.defer(() -> {
            subscriptions.incrementAndGet();
            return Flowable.error(failure);
        });

        RetryWhen.Builder builder = RetryWhen.retryIf(error -> error instanceof IOException);
        // The builder's fields are set directly, before withFixedDelay and build read them.
        builder.maxRetries = 2;
        builder.scheduler = scheduler;
        builder.errorConsumer = errorAndDuration -> delays.add(errorAndDuration.duration);
        TestSubscriber<Object> subscriber = source
                .retryWhen(builder.withFixedDelay(3L, TimeUnit.SECONDS).build())
                .test();

        // The first attempt runs at subscribe time, and the retry waits on the virtual clock.
        assertEquals(1, subscriptions.get());
        scheduler.advanceTimeBy(2999, TimeUnit.MILLISECONDS);
        assertEquals(1, subscriptions.get());
        // The first retry subscribes exactly 3000 ms after the failure; at 2999 ms it had not yet
        // run.
        scheduler.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        assertEquals(2, subscriptions.get());
        scheduler.advanceTimeBy(3, TimeUnit.SECONDS);
        // Three subscriptions are the first try plus maxRetries of 2, and the third failure is
        // passed downstream.
        assertEquals(3, subscriptions.get());
        subscriber.assertError(failure);
        // the two retries and the last failure, which has no delay left
        assertEquals(List.of(3000L, 3000L, -1L), delays);
    }

    @Test
    public void errorThePredicateRejectsIsNotRetried() {
        AtomicInteger subscriptions = new AtomicInteger();
        IllegalStateException failure = new IllegalStateException("no");
        Flowable<Object> source = Flowable.defer(() -> {
            subscriptions.incrementAndGet();
            return Flowable.error(failure);
        });

        // No scheduler or retry count is set here; the predicate alone rejects the
        // IllegalStateException, so it reaches the subscriber without a resubscribe.
        source.retryWhen(RetryWhen.retryIf(error -> error instanceof IOException).build())
                .test()
                .assertError(failure);
        assertEquals(1, subscriptions.get());
    }
}
