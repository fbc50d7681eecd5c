package com.obbevio.ads.composite_banner;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdSize;
import com.obbevio.ads.AdBanner;
import com.obbevio.ads.AdBannerFactory;
import com.obbevio.ads.AdUtils;
import com.obbevio.ads.TaggedAdListener;
import com.obbevio.ads.pool.AdCollection;

import java.util.ArrayList;

/**
 * The banners of one placement waiting in the shared banner collection, up to maxAds of them.
 * Each cached banner reports its events to this cache; the collection orders them loaded first.
 */
public abstract class CompositeBannerCache extends TaggedAdListener implements AdBanner<View> {

    public static final String TAG = "CompositeBannerCache";

    public final AdCollection cachedBanners;
    public final AdBannerFactory adFactory;
    public final String placementAdUnitId;
    public final AdSize adSize;
    public final int maxAds;

    public CompositeBannerCache(AdCollection adCollection,
                                AdBannerFactory adFactory,
                                String placementAdUnitId,
                                AdSize adSize,
                                int maxAds) {
        this.cachedBanners = adCollection;
        this.adFactory = adFactory;
        this.placementAdUnitId = placementAdUnitId;
        this.adSize = adSize;
        this.maxAds = maxAds;
    }

    /** Creates (and so starts loading) banners until the cache holds maxAds, then orders it. */
    public final void fillCache() {
        while (cachedBanners.size() < maxAds) {
            AdBanner banner = adFactory.createBanner(placementAdUnitId, adSize);
            banner.addListener(this);
            cachedBanners.add(banner);
        }
        AdUtils.sortBanners(cachedBanners);
    }

    public final void log(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    /** Fills the cache and requests an ad for each cached banner that is neither loaded nor loading. */
    @Override
    public void requestAd() {
        fillCache();
        // A copy, as a banner that loads at once makes the composite take it out of the cache.
        for (AdBanner banner : new ArrayList<>(cachedBanners)) {
            if (!banner.isLoaded() && !banner.isLoading()) {
                banner.requestAd();
            }
        }
    }

    @Override
    public boolean isLoading() {
        for (AdBanner banner : cachedBanners) {
            if (banner.isLoading()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isLoaded() {
        for (AdBanner banner : cachedBanners) {
            if (banner.isLoaded()) {
                return true;
            }
        }
        return false;
    }

    /** True when there are cached banners and each of them failed. */
    @Override
    public boolean isFailedToLoad() {
        for (AdBanner banner : cachedBanners) {
            if (!banner.isFailedToLoad()) {
                return false;
            }
        }
        return !cachedBanners.isEmpty();
    }

    @Override
    public void pause() {
        for (AdBanner banner : cachedBanners) {
            banner.pause();
        }
    }

    @Override
    public void resume() {
        for (AdBanner banner : cachedBanners) {
            banner.resume();
        }
    }

    /** The cached banners stay in the shared collection, which trims them; they stop reporting here. */
    @Override
    public void destroy() {
        for (AdBanner banner : cachedBanners) {
            banner.removeListener(this);
        }
    }
}
