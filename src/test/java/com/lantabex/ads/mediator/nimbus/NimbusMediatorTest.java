package com.lantabex.ads.mediator.nimbus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonParser;
import com.lantabex.ads.AdType;
import com.lantabex.ads.TmgAds;
import com.lantabex.ads.config.internal.LegacyJsonConfigRepository;
import com.lantabex.ads.data.NoOpLocationProvider;
import com.lantabex.ads.mediator.TmgAdRequest;
import com.lantabex.ads.privacy.IabUsPrivacyStorage;
import com.lantabex.ads.privacy.UsConsentData;
import com.obbevio.activity.AdsActivityWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class NimbusMediatorTest {

    @Test
    public void configStartsSdkAndBannerFailsWithoutAdService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app context and activity wrapper are global TmgAds state, set here before the
        // mediator is built.
        TmgAds.setAppContext(app);
        TmgAds.setActivityWrapper(new AdsActivityWrapper(app));
        NimbusMediator mediator = new NimbusMediator(
                new LegacyJsonConfigRepository(JsonParser.parseString(
                        "{\"mediation\":{\"nimbus\":{\"publisherKey\":\"pub\",\"apiKey\":\"key\",\"testMode\":true}}}"), "$"),
                vendorId -> Maybe.empty(),
                vendorId -> Single.just(NoOpLocationProvider.INSTANCE),
                new IabUsPrivacyStorage(app, new UsConsentData()));

        TestObserver<Void> init = mediator.initialize().test();
        // Runs the work queued on the main looper so that init can finish before assertComplete.
        shadowOf(Looper.getMainLooper()).idle();
        init.assertComplete();
        assertEquals(Boolean.TRUE, mediator.isTestMode());

        TestObserver<Object> banner = mediator.requestAd(new TmgAdRequest(AdType.Banner, Collections.emptyMap(), "chat", null,
                Collections.emptyMap(), 0, null, Observable.just("chat"), null)).cast(Object.class).test();
        // Polls at most 20 times at 50 ms, about one second, stopping at the first error. Each
        // pass idles the main looper so that callbacks posted there are delivered.
        for (int i = 0; i < 20 && banner.errorCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        banner.assertError(NimbusException.class);
    }
}
