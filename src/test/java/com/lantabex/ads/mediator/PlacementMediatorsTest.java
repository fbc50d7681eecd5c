package com.lantabex.ads.mediator;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParser;
import com.lantabex.ads.AdType;
import com.lantabex.ads.config.internal.LegacyJsonConfigRepository;

import org.junit.Test;

import java.util.Collections;

import io.reactivex.Completable;
import io.reactivex.Observable;

public class PlacementMediatorsTest {

    /** Answers every request with an error response that names it. */
    static class NamedMediator implements AdMediator {
        /**
         * Returned by describe and used as the error message, so a test can tell which stub
         * answered.
         */
        final String name;

        NamedMediator(String name) {
            this.name = name;
        }

        @Override
        public Completable initialize() {
            return Completable.complete();
        }

        @Override
        public Observable<? extends TmgAdResponse> requestAd(TmgAdRequest request) {
            // The stub answers with an error response, not with an Observable error: the stream
            // still emits one value, which answeredBy can unwrap.
            return Observable.just(new TmgAdErrorResponse(request, Collections.emptyMap(), new Exception(name)));
        }

        @Override
        public void destroy() {
        }

        @Override
        public String describe() {
            return name;
        }
    }

    /** Fails every request at once. */
    static class FailingMediator extends NamedMediator {
        FailingMediator(String name) {
            super(name);
        }

        @Override
        public Observable<? extends TmgAdResponse> requestAd(TmgAdRequest request) {
            // Unlike the parent, this emits no response at all, only a stream error, so the
            // chooser has to recover or turn to its other mediator.
            return Observable.error(new Exception(name + " failed"));
        }
    }

    /**
     * Builds a Banner request for the given placement with empty maps, zero and nulls elsewhere;
     * the Observable argument also emits the placement.
     */
    static TmgAdRequest request(String placement) {
        return new TmgAdRequest(AdType.Banner, Collections.emptyMap(), placement, null,
                Collections.emptyMap(), 0, null, Observable.just(placement), null);
    }

    static String answeredBy(Observable<? extends TmgAdResponse> responses) {
        // Blocks for the first response and casts it. If a mediator answers with another kind of
        // response, this throws a ClassCastException. If the stream ends in an error,
        // blockingFirst rethrows it.
        return ((TmgAdErrorResponse) responses.blockingFirst()).getError().getMessage();
    }

    @Test
    public void specialPlacementGoesToSpecialMediator() {
        // Only "live" is listed as special, so "chat" stays with the main mediator.
        AdMediator mediator = PlacementChooserMediatorKt.withSpecialPlacements(
                new NamedMediator("main"), new NamedMediator("special"),
                Collections.singletonList("live"), Collections.emptyList(), null, null);

        assertEquals("special", answeredBy(mediator.requestAd(request("live"))));
        assertEquals("main", answeredBy(mediator.requestAd(request("chat"))));
    }

    @Test
    public void emptyCacheTakesTheAdOfTheMediatorThatDoesNotFail() {
        // The same as request("live"), except that the last argument is true; the two choosers
        // below are also built with true.
        TmgAdRequest request = new TmgAdRequest(AdType.Banner, Collections.emptyMap(), "live", null,
                Collections.emptyMap(), 0, null, Observable.just("live"), true);
        AdMediator mediator = PlacementChooserMediatorKt.withSpecialPlacements(
                new FailingMediator("main"), new NamedMediator("special"),
                Collections.singletonList("live"), Collections.emptyList(), true, null);
        AdMediator bothFail = PlacementChooserMediatorKt.withSpecialPlacements(
                new FailingMediator("main"), new FailingMediator("special"),
                Collections.singletonList("live"), Collections.emptyList(), true, null);

        // main fails, so the answer for "live" comes from special. When both fail, the chooser
        // hands back special's failure wrapped in an error response instead of ending the stream
        // in an error.
        assertEquals("special", answeredBy(mediator.requestAd(request)));
        assertEquals("special failed", answeredBy(bothFail.requestAd(request)));
    }

    @Test
    public void disabledPlacementFails() {
        // The config read at path "$" lists "chat" under banner.disabledPlacements, and the
        // requests are Banners, so that list applies to them.
        PlacementAdMediator mediator = new PlacementAdMediator(new NamedMediator("main"),
                new LegacyJsonConfigRepository(
                        JsonParser.parseString("{\"banner\":{\"disabledPlacements\":[\"chat\"]}}"), "$"));

        assertEquals("main", answeredBy(mediator.requestAd(request("live"))));
        // The disabled placement ends in an AdPlacementDisabledError stream error, while the other
        // placement still reaches main.
        mediator.requestAd(request("chat")).test().assertError(AdPlacementDisabledError.class);
    }
}
