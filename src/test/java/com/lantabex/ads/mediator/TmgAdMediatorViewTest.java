package com.lantabex.ads.mediator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.lantabex.ads.AdType;
import com.lantabex.ads.plugin.PluginsRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;

@RunWith(RobolectricTestRunner.class)
public class TmgAdMediatorViewTest {

    @Test
    public void activatedViewShowsTheMediatorsAd() {
        View ad = new View(RuntimeEnvironment.getApplication());
        // A one-element array so that the anonymous mediator can increment a count held by the
        // method.
        int[] requests = {0};
        AdMediator mediator = new AdMediator() {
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
                return "test";
            }
        };
        TmgAdMediatorView view = new TmgAdMediatorView(RuntimeEnvironment.getApplication());
        view.setAdType(AdType.Mrec);
        view.setMediator(mediator);
        // With manual activations, the request below is started by the explicit activate() call.
        view.useManualActivations();

        view.activate();
        // Runs the work queued on the main looper, so the request's result is added to the view
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, requests[0]);
        // The exact View object from the response becomes the first child.
        assertSame(ad, view.getChildAt(0));
    }

    @Test
    public void extrasReachTheRequestOfTheShownAdWithTwoInstalledMediators() {
        List<TmgAdRequest> requests = new ArrayList<>();
        AdMediator first = RefreshingMediatorTest.answeringWithAnAd(requests);
        AdMediator second = RefreshingMediatorTest.answeringWithAnAd(requests);
        // Mounts on the process-wide singleton; the finally block unmounts both so that later
        // tests see the registry without them.
        PluginsRegistry.getSingleton().mountPlugin(first);
        PluginsRegistry.getSingleton().mountPlugin(second);
        try {
            TmgAdMediatorView view = new TmgAdMediatorView(RuntimeEnvironment.getApplication());
            view.setAdType(AdType.Mrec);
            view.useManualActivations();
            // Queued before activate(), so it must be carried by the request that activate()
            // starts.
            view.addNextExtra("key", "value");

            view.activate();
            shadowOf(Looper.getMainLooper()).idle();

            // Both stubs record into one list, so a size of 1 means only one of the two mediators
            // was asked.
            assertEquals(1, requests.size());
            assertEquals("value", requests.get(0).getExtras().get("key"));
            assertEquals(1, view.getChildCount());
        } finally {
            PluginsRegistry.getSingleton().unmountPlugin(first);
            PluginsRegistry.getSingleton().unmountPlugin(second);
        }
    }
}
