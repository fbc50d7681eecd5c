package com.lantabex.ads.mediator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.google.gson.JsonParser;
import com.lantabex.ads.config.internal.LegacyJsonConfigRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.observers.BaseTestConsumer;
import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class RefreshingMediatorTest {

    /** A mediator that answers every request at once with an ad view, and records each request. */
    static AdMediator answeringWithAnAd(List<TmgAdRequest> seen) {
        // One View instance is shared by every response of this stub.
        View ad = new View(RuntimeEnvironment.getApplication());
        return new AdMediator() {
            @Override
            public Completable initialize() {
                return Completable.complete();
            }

            @Override
            public Observable<? extends TmgAdResponse> requestAd(TmgAdRequest request) {
                seen.add(request);
                return Observable.just(new TmgAdViewResponse(ad, request, Collections.emptyMap(), Observable.never()));
            }

            @Override
            public void destroy() {
            }

            @Override
            public String describe() {
                return "ad";
            }
        };
    }

    /** Refreshes the delegate's ads with the legacy 30 s interval and an override of 45 s. */
    private static RefreshingMediator refreshing(AdMediator delegate) {
        return new RefreshingMediator(delegate,
                new LegacyJsonConfigRepository(
                        JsonParser.parseString("{\"banner\":{\"refresh\":{\"defaultIntervalMillis\":30000}}}"), "$"),
                response -> 45L);
    }

    @Test
    public void legacyIntervalIsAssumedAndOverrideApplied() {
        List<TmgAdRequest> seen = new ArrayList<>();
        RefreshingMediator mediator = refreshing(answeringWithAnAd(seen));

        // blockingFirst takes only the first response and stops listening.
        TmgAdResponse response = mediator.requestAd(PlacementMediatorsTest.request("chat")).blockingFirst();

        // The 30000 ms from the config is read back as 30 on the first recorded request, so the
        // assumed interval is in seconds (30000 / 1000).
        assertEquals(30L, RefreshingMediatorKt.getTmgAssumedRefreshInterval(seen.get(0)));
        // The override is the 45 returned by the lambda, boxed as a Long.
        assertEquals(Long.valueOf(45L), RefreshingMediatorKt.getRefreshOverride(response));
        assertNotNull(RefreshingMediatorKt.getRefreshCountdown(response));
    }

    @Test
    public void anAnswerThatCompletesWaitsForTheRefreshBeforeTheNextRequest() {
        List<TmgAdRequest> seen = new ArrayList<>();
        RefreshingMediator mediator = refreshing(answeringWithAnAd(seen));

        TestObserver<? extends TmgAdResponse> responses = mediator.requestAd(PlacementMediatorsTest.request("chat")).test();
        // Waits up to 1000 ms, checking every 10 ms, for a second response. With a 30 s interval
        // none can come, so the wait runs out holding one value.
        responses.awaitCount(2, BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, 1000);

        assertEquals(1, responses.valueCount());
        // Only one request reached the stub, so the wrapper did not ask again straight after the
        // first answer.
        assertEquals(1, seen.size());
        // Ends the subscription so that the pending refresh does not go on after the test.
        responses.dispose();
    }
}
