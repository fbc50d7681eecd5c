package com.obbevio.ads.pool;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdSize;
import com.obbevio.ads.AbstractAdBanner;
import com.obbevio.ads.AdBanner;
import com.obbevio.ads.AdBannerFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityMrecPoolImplTest {

    /**
     * A new pool loads its banners one after another until all are loaded: each load's end starts the next, which
     * needs the banner's loading state settled before the pool's listener looks (banners here load when asked).
     */
    @Test
    public void aNewPoolLoadsEveryBanner() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdBannerFactory factory = new AdBannerFactory() {
            @Override
            public AdBanner createConfiguredBanner(String adUnitId, AdSize adSize, boolean autoLoad) {
                return new AbstractAdBanner<View>(activity, adUnitId, adSize) {
                    @Override
                    public View createView() {
                        return new View(activity);
                    }

                    @Override
                    public void loadAd() {
                        super.loadAd();
                        compositeListener.onAdLoaded();
                    }
                };
            }
        };
        // listeners' identity hashes vary, so several pools are made
        for (int i = 0; i < 20; i++) {
            ActivityMrecPoolImpl pool = new ActivityMrecPoolImpl(new AdCollection(activity), factory, "unit", 3, null);
            assertTrue(pool.banners.stream().allMatch(AdBanner::isLoaded));
        }
    }
}
