/*
 * Checks two config-service wrappers together: withTrigger runs the wrapped fetch again each time
 * the trigger emits, and mapConfig passes each emitted container through a mapping function. The
 * wrapped service counts its fetches in a shared counter and always returns the same container.
 * The mapping swaps that container for a second one, so object identity shows which values went
 * through the map.
 */
package io.wondrous.sns.data.config;

import static org.junit.Assert.assertEquals;

import com.selvetor.config.ConfigService;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;
import io.wondrous.sns.data.config.internal.EmptyConfigContainer;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import org.junit.Test;

public class ConfigServiceDelegatesTest {

    @Test
    public void withTriggerFetchesAgainOnEachTriggerAndMapConfigMapsEachContainer() {
        AtomicInteger fetches = new AtomicInteger();
        ConfigContainer fetched = new EmptyConfigContainer();
        ConfigContainer mapped = new EmptyConfigContainer();
        // The lambda implements ConfigService directly, and fromCallable defers the count until
        // the inner Observable is subscribed.
        ConfigService service = () -> Observable.fromCallable(() -> {
            fetches.incrementAndGet();
            return fetched;
        });
        PublishSubject<Unit> trigger = PublishSubject.create();

        // withTrigger wraps the service first and mapConfig wraps that result, so every triggered
        // fetch passes through the mapping.
        ConfigService delegate = ConfigServiceDelegatesKt.mapConfig(
                ConfigServiceDelegatesKt.withTrigger(service, trigger),
                container -> container == fetched ? mapped : container);
        TestObserver<ConfigContainer> observer = delegate.getConfigContainer().test();
        trigger.onNext(Unit.INSTANCE);
        trigger.onNext(Unit.INSTANCE);

        // The count is exactly 2 after subscribing plus two triggers, so subscribing alone did not
        // fetch.
        assertEquals(2, fetches.get());
        // Each trigger yields one mapped value, and the fetched container itself never reaches the
        // observer.
        observer.assertValues(mapped, mapped);
    }
}
