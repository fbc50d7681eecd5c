/*
 * Shows one banner at a time inside a TimerFrameLayout and swaps it for a loaded banner from the
 * inherited cache. The container is created with this object as its timer listener, so refresh
 * ticks arrive at onTimeToRefresh. The first swap happens in onAdLoaded while the container is
 * still empty; later swaps happen on non-singleton ticks. Outside listeners register on
 * compositeListener. They see composite-level events: loaded when a banner is swapped in, failed
 * with code 0 when none is ready.
 */
package com.obbevio.ads.composite_banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdSize;
import com.mopub.mobileads.TmgMopubView;
import com.obbevio.ads.AdBanner;
import com.obbevio.ads.AdBannerFactory;
import com.obbevio.ads.AdUtils;
import com.obbevio.ads.TaggedAdListener;
import com.obbevio.ads.admob.AdCompositeListener;
import com.obbevio.ads.config.banner.AdRefreshParams;
import com.obbevio.ads.pool.AdCollection;
import com.obbevio.ads.singleton.SingletonBannerContainerLayout;
import com.obbevio.ads.view.TimerFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link AdBanner} container which listens on ad lifecycle events and swaps in cached banners.
 *
 * <p> Composite takes a {@link AdRefreshParams} and pass it to
 * the {@link TimerFrameLayout} it manages.
 */
public class CompositeAdBanner extends CompositeBannerCache
                               implements TimerFrameLayout.Listener {

    /**
     * The banner now attached to the container. It is null until the first successful swap, and it
     * is destroyed when replaced or when the composite is destroyed.
     */
    @Nullable public AdBanner currentBanner;

    public final TimerFrameLayout container;

    public final AdCompositeListener compositeListener = new AdCompositeListener();

    /**
     * Starts with the constructor's params, the same instance given to the container.
     */
    public final List<AdRefreshParams> refreshParams = new ArrayList<>();

    public CompositeAdBanner(Context context,
                             AdCollection adCollection,
                             AdBannerFactory adFactory,
                             String placementAdUnitId,
                             AdSize adSize,
                             int maxAds,
                             AdRefreshParams params) {
        super(adCollection, adFactory, placementAdUnitId, adSize, maxAds);
        container = new TimerFrameLayout(context, params, this);
        refreshParams.add(params);
    }

    @Override
    public void addListener(TaggedAdListener listener) {
        compositeListener.listeners.add(listener);
    }

    @Override
    public void removeListener(TaggedAdListener listener) {
        if (compositeListener.listeners.contains(listener)) {
            compositeListener.listeners.remove(listener);
        }
    }

    @Override
    public void destroy() {
        // The cache is torn down first. Then the container's reference and child views are cleared
        // before the current banner is destroyed.
        super.destroy();
        container.adBanner = null;
        container.removeAllViews();
        if (currentBanner != null) {
            currentBanner.destroy();
        }
    }

    @Override
    public void pause() {
        super.pause();
        if (currentBanner != null) {
            currentBanner.pause();
        }
    }

    @Override
    public void resume() {
        super.resume();
        if (currentBanner != null) {
            currentBanner.resume();
        }
    }

    // MARK: Views

    @NonNull
    @Override
    public View getView() {
        return container;
    }

    /**
     * Precondition: fillCache must leave at least one entry. On an empty list, get(0) throws
     * IndexOutOfBoundsException.
     */
    public final void replaceBanner() {
        fillCache();

        // Only the head entry is checked. If the head is not loaded but the second entry is, the
        // result is still a failure.
        AdBanner adBanner = cachedBanners.get(0);
        if (adBanner.isLoaded()) {
            log("Removing banner from cache: [%s]", AdUtils.describeView(adBanner.getView()));
            cachedBanners.remove(0);
            // Called again after removal so the taken entry is replaced.
            fillCache();
        } else {
            // Failure path: the current banner stays in the container, and a MoPub view is moved
            // to its ERROR state.
            adBanner = null;
        }

        if (adBanner == null) {
            compositeListener.onAdFailedToLoad(0);
            if (currentBanner != null && currentBanner.getView() instanceof TmgMopubView) {
                ((TmgMopubView) currentBanner.getView())
                    .transitionState(TmgMopubView.MoPubAdState.ERROR);
            }
        } else {
            // The order is: detach the container's reference and views, destroy the old banner,
            // attach the new one, then fire onAdLoaded, so listeners see the new banner in place.
            container.adBanner = null;
            container.removeAllViews();
            if (currentBanner != null) {
                currentBanner.destroy();
            }
            currentBanner = adBanner;
            container.adBanner = adBanner;
            container.addView(adBanner.getView());
            compositeListener.onAdLoaded();
        }
        log(AdUtils.describeCache(cachedBanners));
    }

    @Override
    public void onAdLoaded() {
        fillCache();
        // initial ad load
        if (container.getChildCount() == 0) {
            // Only an empty container triggers a swap here. Once a banner is shown, later loads
            // just top up the cache and wait for the timer.
            replaceBanner();
            // The container is stretched to MATCH_PARENT in height. Width is changed only when
            // layout params exist and are not already MATCH_PARENT.
            AdUtils.setLayoutHeight(container, ViewGroup.LayoutParams.MATCH_PARENT);
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            if (layoutParams != null && layoutParams.width != ViewGroup.LayoutParams.MATCH_PARENT) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                container.setLayoutParams(layoutParams);
            }
        }
    }

    // MARK: TimerFrameLayout.Listener

    @Override
    public void onTimeToRefresh(ViewGroup container, boolean isSingleton) {
        // A singleton tick shows the native bottom ad and leaves the current banner in place.
        // Otherwise the native ad is hidden and the banner is swapped.
        if (isSingleton) {
            SingletonBannerContainerLayout.showNativeBottomAd(container.getContext());
        } else {
            SingletonBannerContainerLayout.hideNativeBottomAd(container.getContext());
            replaceBanner();
        }
    }

    @Override
    public boolean isAmazonAdLoaded() {
        // False when no banner is shown yet. Otherwise this asks the current banner.
        return currentBanner != null && currentBanner.isAmazonAdLoaded();
    }
}
