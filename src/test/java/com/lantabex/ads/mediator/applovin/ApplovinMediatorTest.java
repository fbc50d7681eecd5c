package com.lantabex.ads.mediator.applovin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.lantabex.ads.AdType;
import com.lantabex.ads.TmgAds;
import com.lantabex.ads.exceptions.EmptyAdUnitIdException;
import com.lantabex.ads.mediator.TmgAdRequest;
import com.lantabex.ads.mediator.applovin.config.ApplovinMediatorConfig;
import com.lantabex.ads.plugin.PluginsRegistry;
import com.obbevio.activity.AdsActivityWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class ApplovinMediatorTest {

    @Test
    public void sdkInitAdmitsOnlyTypesWithAnAdUnitId() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TmgAds.setAppContext(app);
        TmgAds.setActivityWrapper(new AdsActivityWrapper(app));
        ApplovinMediator mediator = new ApplovinMediator(
                ApplovinMediatorConfig.Companion.createTmgAdsConfigRepository(
                        "key", "banner", "mrec", null, "native", null,
                        null, null, null, (String) null, null, false, false),
                vendorId -> Maybe.empty(),
                PluginsRegistry.getSingleton(),
                Single.just(false));

        // The SDK calls back from its own threads when its start-up ends (about
        // ten seconds here, with no server to reach); the interstitial has no ad unit id, so the request fails after it.
        TestObserver<Boolean> initialized = mediator.isSdkInitialized().test();
        TestObserver<Object> interstitial = mediator.requestAd(new TmgAdRequest(AdType.Interstitial, Collections.emptyMap(),
                "chat", null, Collections.emptyMap(), 0, null, null, null)).cast(Object.class).test();
        for (int i = 0; i < 400 && interstitial.errorCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        interstitial.assertError(EmptyAdUnitIdException.class);
        assertEquals(Boolean.TRUE, initialized.values().get(initialized.valueCount() - 1));
        // what the SDK's threads post to the main thread after its start-up runs in this test, not in the next one's set-up
        for (int i = 0; i < 60; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
