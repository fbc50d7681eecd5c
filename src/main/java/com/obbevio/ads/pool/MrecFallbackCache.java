/*
 * Keeps one medium-rectangle banner loading in the background. The constructor builds a configured
 * banner from the factory and wraps it in MrecFallbackAd, so lifecycle calls are ignored. It then
 * attaches adListener and requests an ad. The listener requests again after every failure and
 * detaches itself after the first successful load, so retries stop once an ad is held.
 */
package com.obbevio.ads.pool;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdSize;
import com.obbevio.ads.AdBanner;
import com.obbevio.ads.AdBannerDecorator;
import com.obbevio.ads.AdBannerFactory;
import com.obbevio.ads.TaggedAdListener;

public class MrecFallbackCache {
    @NonNull
    public final AdBanner banner;

    /**
     * Shared with the constructor, which registers it before the first request, and the listener
     * references itself when removing.
     */
    public final TaggedAdListener adListener = new TaggedAdListener() {
        @Override
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);
            // try again
            banner.requestAd();
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            // stop listening for a request when one successfully loads
            banner.getView().post(() -> banner.removeListener(adListener));
        }
    };

    public MrecFallbackCache(AdBannerFactory adBannerFactory, String adId) {
        AdBanner rawBanner =
                adBannerFactory.createConfiguredBanner(adId, AdSize.MEDIUM_RECTANGLE, false);
        // Wrapping before the listener is added and the request is made means all later calls go
        // through the decorator.
        banner = new MrecFallbackAd<>(rawBanner);

        banner.addListener(adListener);
        banner.requestAd();
    }

    /**
     * The lifecycle overrides skip super, so resume, pause and destroy never reach the wrapped
     * banner and it keeps its ad when hosts cycle.
     */
    public static class MrecFallbackAd<T extends View> extends AdBannerDecorator<T> {
        public MrecFallbackAd(@NonNull AdBanner<T> adBanner) {
            super(adBanner);
        }

        @Override
        public void resume() {
            // noop
        }

        @Override
        public void pause() {
            // noop
        }

        @Override
        public void destroy() {
            // noop
        }

    }
}
