/*
 * Builds banners; createBanner is the shortcut that always passes autoLoad as true to the abstract
 * createConfiguredBanner.
 */
package com.obbevio.ads;

import com.google.android.gms.ads.AdSize;

public abstract class AdBannerFactory {
    abstract public AdBanner createConfiguredBanner(
        String adUnitId,
        AdSize adSize,
        boolean autoLoad);

    public AdBanner createBanner(
        String adUnitId,
        AdSize adSize) {
        return createConfiguredBanner(adUnitId, adSize, true);
    }
}
