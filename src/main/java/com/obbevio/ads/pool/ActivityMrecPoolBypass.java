package com.obbevio.ads.pool;

import com.google.android.gms.ads.AdSize;
import com.obbevio.ads.AdBanner;
import com.obbevio.ads.AdBannerFactory;

/**
 * Deactivate global pool pre-loading for mrecs
 */
public class ActivityMrecPoolBypass implements MrecPool {
    public final AdBannerFactory adBannerFactory;

    public ActivityMrecPoolBypass(AdBannerFactory adBannerFactory) {
        this.adBannerFactory = adBannerFactory;
    }

    /**
     * Nothing is pooled: every call builds a new banner and starts its request, so no banner is
     * reused between calls.
     */
    @Override
    public AdBanner get(String placement) {
        AdBanner adBanner = adBannerFactory.createConfiguredBanner(placement, AdSize.MEDIUM_RECTANGLE, true);

        // make sure that if we load a banner that we start loading it right away
        adBanner.requestAd();

        return adBanner;
    }
}
