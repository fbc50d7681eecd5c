/*
 * Builds every banner as an AdMobBanner. Each banner reuses the activity and request factory given
 * to this factory, so all banners it makes build their requests the same way.
 */
package com.obbevio.ads.admob;

import android.app.Activity;

import com.google.android.gms.ads.AdSize;
import com.obbevio.ads.AdBanner;
import com.obbevio.ads.AdBannerFactory;

public class DfpBannerFactory extends AdBannerFactory {

    public final Activity activity;
    public final DfpRequestFactory requestFactory;

    public DfpBannerFactory(Activity activity, DfpRequestFactory requestFactory) {
        this.activity = activity;
        this.requestFactory = requestFactory;
    }

    @Override
    public AdBanner createConfiguredBanner(String adUnitId,
                                           AdSize adSize,
                                           boolean isCompositeAd) {
        return new AdMobBanner(activity, adUnitId, adSize, requestFactory);
    }
}
