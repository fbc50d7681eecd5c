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

import java.util.Collections;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.observers.BaseTestConsumer;
import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class RefreshingMediatorTest {

    @Test
    public void legacyIntervalIsAssumedAndOverrideApplied() {
        View ad = new View(RuntimeEnvironment.getApplication());
        TmgAdRequest[] seen = {null};
        AdMediator delegate = new AdMediator() {
            @Override
            public Completable initialize() {
                return Completable.complete();
            }

            @Override
            public Observable<? extends TmgAdResponse> requestAd(TmgAdRequest request) {
                seen[0] = request;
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
        RefreshingMediator mediator = new RefreshingMediator(delegate,
                new LegacyJsonConfigRepository(
                        JsonParser.parseString("{\"banner\":{\"refresh\":{\"defaultIntervalMillis\":30000}}}"), "$"),
                response -> 45L);

        TmgAdResponse response = mediator.requestAd(PlacementMediatorsTest.request("chat")).blockingFirst();

        assertEquals(30L, RefreshingMediatorKt.getTmgAssumedRefreshInterval(seen[0]));
        assertEquals(Long.valueOf(45L), RefreshingMediatorKt.getRefreshOverride(response));
        assertNotNull(RefreshingMediatorKt.getRefreshCountdown(response));
    }

    @Test
    public void anAnswerThatCompletesWaitsForTheRefreshBeforeTheNextRequest() {
        View ad = new View(RuntimeEnvironment.getApplication());
        int[] requests = {0};
        AdMediator delegate = new AdMediator() {
            @Override
            public Completable initialize() {
                return Completable.complete();
            }

            @Override
            public Observable<? extends TmgAdResponse> requestAd(TmgAdRequest request) {
                requests[0]++;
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
        RefreshingMediator mediator = new RefreshingMediator(delegate,
                new LegacyJsonConfigRepository(
                        JsonParser.parseString("{\"banner\":{\"refresh\":{\"defaultIntervalMillis\":30000}}}"), "$"),
                response -> 45L);

        TestObserver<? extends TmgAdResponse> responses = mediator.requestAd(PlacementMediatorsTest.request("chat")).test();
        responses.awaitCount(2, BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, 1000);

        assertEquals(1, responses.valueCount());
        assertEquals(1, requests[0]);
        responses.dispose();
    }
}
