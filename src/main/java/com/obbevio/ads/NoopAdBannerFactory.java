/*
 * Produces banners that show a blank View and load no ad: autoLoad is ignored, and loadAd only
 * notifies the composite listener that an ad was requested, as the base implementation does.
 */
package com.obbevio.ads;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdSize;

public class NoopAdBannerFactory extends AdBannerFactory {

    public final Activity activity;

    public NoopAdBannerFactory(Activity activity) {
        this.activity = activity;
    }

    @Override
    public AdBanner createConfiguredBanner(
        String adUnitId,
        AdSize adSize, boolean autoLoad) {

        return new AbstractAdBanner(activity, adUnitId, adSize) {
            @Override
            public View createView() {
                return new View(NoopAdBannerFactory.this.activity);
            }
            @Override
            public void loadAd() {
                compositeListener.onAdRequested();
            }
        };
    }
}
