package com.obbevio.ads.pool;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdSize;
import com.obbevio.ads.AdBanner;
import com.obbevio.ads.AdBannerFactory;
import com.obbevio.ads.AdUtils;
import com.obbevio.ads.BannerStateSortComparator;
import com.obbevio.ads.TaggedAdListener;

import java.util.Collections;
import java.util.HashMap;

/**
 * Keeps poolSize MREC banners in a shared collection and loads them one at a time. get hands out
 * the first banner after sorting, or the fallback banner when that one is not loaded.
 */
public class ActivityMrecPoolImpl implements MrecPool {

    public final AdCollection banners;
    public final int poolSize;
    public final AdBannerFactory bannerFactory;
    public @Nullable MrecFallbackCache fallbackCache;
    public final HashMap<AdBanner, TaggedAdListener> listenersByBanner = new HashMap<>();
    public @Nullable TaggedAdListener fallbackListener = null;

    public ActivityMrecPoolImpl(
            AdCollection banners,
            AdBannerFactory bannerFactory,
            String placement,
            int poolSize,
            @Nullable MrecFallbackCache fallbackCache
    ) {
        this.banners = banners;
        this.bannerFactory = bannerFactory;

        // the pool always holds at least one banner
        this.poolSize = Math.max(1, poolSize);
        this.fallbackCache = fallbackCache;

        // Filling the pool here also starts loading the first idle banner.
        fillPool(placement);
    }

    public final void fillPool(String placement) {

        // create banners until the pool has its full size
        while (banners.size() < poolSize) {
            AdBanner adBanner = bannerFactory.createConfiguredBanner(placement, AdSize.MEDIUM_RECTANGLE, true);

            // Stored in listenersByBanner so get can detach it; it keeps loaded pool banners
            // paused until get resumes them.
            TaggedAdListener trimmingListener = new TaggedAdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // pause the banner as soon as it has loaded
                    adBanner.pause();

                    // re-order the pool now that the state of this banner changed
                    Collections.sort(banners, BannerStateSortComparator.STATE_ORDER);
                }
            };
            listenersByBanner.put(adBanner, trimmingListener);

            adBanner.addListener(trimmingListener);

            banners.add(adBanner);
        }
        // Runs even when no banner was added, so each call restarts the load chain.
        loadNextBanner();
    }

    /**
     * Starts loading the next idle banner of the pool unless the fallback banner or a pooled banner
     * is already loading, then re-orders the pool.
     */
    public final void loadNextBanner() {

        // while the fallback banner is loading no other banner is started
        if (fallbackCache != null && fallbackCache.banner.isLoading()) {
            // Created only once, so repeated calls never add a second listener to the fallback
            // banner.
            if (fallbackListener == null) {

                // continue with the pool once the fallback banner finished loading, whatever the
                // result
                fallbackListener = new TaggedAdListener() {
                    @Override
                    public void onAdLoaded() {
                        fallbackCache.banner.removeListener(this);
                        ActivityMrecPoolImpl.this.fallbackListener = null;
                        loadNextBanner();
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        fallbackCache.banner.removeListener(this);
                        ActivityMrecPoolImpl.this.fallbackListener = null;
                        loadNextBanner();
                    }
                };
                fallbackCache.banner.addListener(fallbackListener);
            }

            Collections.sort(banners, BannerStateSortComparator.STATE_ORDER);
            return;
        }

        // if a banner is already loading there is nothing to start
        for (AdBanner adBanner : banners) {
            if (adBanner.isLoading()) {
                Collections.sort(banners, BannerStateSortComparator.STATE_ORDER);
                return;
            }
        }

        // no banner is loading, so start the first one that is neither loaded nor loading
        for (AdBanner adBanner : banners) {
            // Only one banner loads at a time; its listener calls back here, so the pool loads
            // serially until every banner is loaded.
            if (!adBanner.isLoaded() && !adBanner.isLoading()) {

                // attach a listener that removes itself once loading finished and moves on to the
                // next banner
                TaggedAdListener trimmingListener = new TaggedAdListener() {
                    @Override
                    public void onAdLoaded() {
                        adBanner.removeListener(this);
                        loadNextBanner();
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        adBanner.removeListener(this);
                        loadNextBanner();
                    }
                };
                adBanner.addListener(trimmingListener);
                adBanner.requestAd();
                break;
            }
        }

        Collections.sort(banners, BannerStateSortComparator.STATE_ORDER);
    }

    @Override
    public AdBanner get(String placement) {

        // make sure the pool is filled before taking a banner from it
        fillPool(placement);

        // order the pool before picking its first banner
        AdUtils.sortBanners(banners);

        // fillPool leaves at least one banner, since poolSize is at least 1, so index 0 always
        // exists.
        AdBanner adBanner = banners.get(0);

        // Both the fallback banner and the first pool banner stay where they are; only the
        // fallback view is detached from its old parent.
        if (!adBanner.isLoaded() && fallbackCache != null) {
            // the pool has no loaded banner, so hand out the fallback banner instead
            AdUtils.removeFromParent(fallbackCache.banner.getView());
            return fallbackCache.banner;
        }


        // take the first banner out of the pool and remove its pool listener
        adBanner = banners.remove(0);

        // If this listener stayed attached, a later load would pause the handed-out banner and
        // re-sort the pool.
        TaggedAdListener listener = listenersByBanner.remove(adBanner);
        adBanner.removeListener(listener);

        // pooled banners are paused after loading, so resume before handing it out
        adBanner.resume();

        // the returned banner is always loaded or loading
        if (!adBanner.isLoaded() && !adBanner.isLoading()) {
            adBanner.requestAd();
        }

        String logMessage = "get(): banner obtained from global pool: " + adBanner + "; new pool size=" + banners.size();

        // refill the pool for the next call
        fillPool(placement);
        return adBanner;
    }
}
