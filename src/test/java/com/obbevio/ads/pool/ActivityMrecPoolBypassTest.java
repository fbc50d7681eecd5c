/*
 * Checks that the bypass pool keeps no banners. Each get builds a fresh DFP banner from the
 * factory and starts loading it at once. The request factory stub records every view passed to
 * loadAd, so the recorded views follow the order of the get calls.
 */
package com.obbevio.ads.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.obbevio.ads.AdBanner;
import com.obbevio.ads.admob.DfpBannerFactory;
import com.obbevio.ads.admob.DfpRequestFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityMrecPoolBypassTest {

    @Test
    public void everyGetBuildsANewDfpBannerAndStartsLoadingIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        List<PublisherAdView> loaded = new ArrayList<>();
        DfpRequestFactory requestFactory = new DfpRequestFactory() {
            @Override
            public PublisherAdRequest.Builder create() {
                // An empty builder is enough, because the loadAd stub below never sends a request.
                return new PublisherAdRequest.Builder();
            }

            @Override
            public void loadAd(PublisherAdView view) {
                loaded.add(view);
            }

            @Override
            public void loadAd(Context context, PublisherInterstitialAd ad) {
            }
        };
        MrecPool pool = new ActivityMrecPoolBypass(new DfpBannerFactory(activity, requestFactory));

        AdBanner first = pool.get("mrec-unit");
        AdBanner second = pool.get("mrec-unit");

        // Two gets with the same unit id still make two loads, so no banner is reused.
        assertEquals(2, loaded.size());
        assertSame(first.getView(), loaded.get(0));
        assertSame(second.getView(), loaded.get(1));
        assertEquals("mrec-unit", loaded.get(0).getAdUnitId());
        // The stub never reports a result, so the first banner is still loading.
        assertTrue(first.isLoading());
    }
}
