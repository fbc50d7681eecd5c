/*
 * Loads one AppLovin native ad and exposes it as a StaticNativeAd. loadNativeAd checks for the SDK
 * key, applies the current consent flag and gets an SDK instance. It then creates an
 * AppLovinStaticNativeAd, which also acts as the load listener for the SDK's native ad service. On
 * success the first ad's fields are copied, images are precached unless the SDK already cached
 * them, and the MoPub listener is told on the main thread through a Handler. prepare and clear add
 * and remove a view from impression and click tracking, and destroy drops any pending posts.
 */
package com.mopub.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;
import com.applovin.nativeAds.AppLovinNativeAdService;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.mopub.common.logging.MoPubLog;
import com.mopub.common.privacy.AdsPrivacyManager;
import com.mopub.mobileads.common.LogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * AppLovin's custom native adapter for sending native network requests.
 */
public class AppLovinNative extends CustomEventNative {

    /**
     * Static Native Ad returned by {@link AppLovinNative} when an ad is successfully loaded.
     */
    public static class AppLovinStaticNativeAd extends StaticNativeAd implements AppLovinNativeAdLoadListener {

        public final Context context;
        public final ImpressionTracker impressionTracker;
        public final NativeClickHandler clickHandler;
        public final AppLovinNativeAdService nativeAdService;
        public final CustomEventNativeListener listener;
        public final AppLovinSdk sdk;
        /**
         * Bound to the main looper, so every loaded or failed callback posted through it runs on
         * the main thread, whatever thread onNativeAdsLoaded is called on.
         */
        public final Handler handler;

        /**
         * Stays null until onNativeAdsLoaded runs; handleClick uses it only when no click URL was
         * set.
         */
        public AppLovinNativeAd nativeAd;

        public AppLovinStaticNativeAd(@NonNull Context context, @NonNull ImpressionTracker impressionTracker, @NonNull NativeClickHandler clickHandler, @NonNull CustomEventNativeListener listener, AppLovinSdk sdk) {
            this.context = context;
            this.impressionTracker = impressionTracker;
            this.clickHandler = clickHandler;
            this.listener = listener;
            this.sdk = sdk;

            // The service is taken from the given SDK instance, so sdk must be non-null even
            // though it is not annotated.
            nativeAdService = sdk.getNativeAdService();
            handler = new Handler(Looper.getMainLooper());

            StaticNativeAdHelper.onNativeAdCreated(this, context);
        }

        @Override
        public void clear(@NonNull final View view) {
            impressionTracker.removeView(view);
            clickHandler.clearOnClickListener(view);
        }

        @Override
        public void destroy() {
            impressionTracker.destroy();
            // Passing null removes every queued runnable, so a load notification that has been
            // posted but has not yet run is never delivered after destroy.
            handler.removeCallbacksAndMessages(null);
        }

        @Override
        public void handleClick(@NonNull final View view) {
            // The postback is dispatched before the click is reported and before navigation, using
            // the same click URL that is checked below.
            sdk.getPostbackService().dispatchPostbackAsync(getClickDestinationUrl(), null);

            notifyAdClicked();

            // An AppLovin click URL opens through the MoPub click handler. Without one, the SDK ad
            // launches its own click target.
            if (getClickDestinationUrl() != null) {
                clickHandler.openClickDestinationUrl(getClickDestinationUrl(), view);
            } else if (nativeAd != null) {
                nativeAd.launchClickTarget(view.getContext());
            }
        }

        @Override
        public void onNativeAdsFailedToLoad(int errorCode) {
            // Any other code, for example 500, stays UNSPECIFIED.
            NativeErrorCode moPubErrorCode = NativeErrorCode.UNSPECIFIED;
            // -102: fetch timeout, 204: no fill
            if (errorCode == -102) {
                moPubErrorCode = NativeErrorCode.NETWORK_TIMEOUT;
            } else if (errorCode == 204) {
                moPubErrorCode = NativeErrorCode.NETWORK_NO_FILL;
            }

            listener.onNativeAdFailed(moPubErrorCode);
        }

        @Override
        public void onNativeAdsLoaded(List ads) {
            // A null or empty result is reported as no fill, and nothing is posted to the handler.
            if (ads == null || ads.isEmpty()) {
                listener.onNativeAdFailed(NativeErrorCode.NETWORK_NO_FILL);
                return;
            }

            final List<String> urls = new ArrayList<>();

            // Only the first ad in the raw list is used, and any others are ignored.
            final AppLovinNativeAd ad = (AppLovinNativeAd) ads.get(0);
            nativeAd = ad;

            setClickDestinationUrl(ad.getClickUrl());
            setTitle(ad.getTitle());
            setText(ad.getDescriptionText());
            // The star rating is widened to double for the StaticNativeAd setter.
            setStarRating((double) ad.getStarRating());
            setCallToAction(ad.getCtaText());
            setIconImageUrl(ad.getIconUrl());
            setMainImageUrl(ad.getImageUrl());

            // The SDK has already cached the images, so downloading is skipped. The notification
            // is still posted, so it always arrives asynchronously on the main thread.
            if (ad.isImagePrecached()) {
                if (LogHelper.isLogging()) {
                    MoPubLog.i("AppLovinNative Ad images are already cached; proceed without precaching: " + ad.getImageUrl() + ", " + ad.getIconUrl() + ", " + ad.getVideoUrl());
                }

                // This runnable is dropped if destroy runs before it does.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onNativeAdLoaded(AppLovinStaticNativeAd.this);
                    }
                });
            } else {
                // The icon URL is added first, then the main image URL, and null ones are skipped.
                // An ad with only an icon therefore precaches one URL.
                if (getIconImageUrl() != null) {
                    urls.add(getIconImageUrl());
                }

                if (getMainImageUrl() != null) {
                    urls.add(getMainImageUrl());
                }

                if (!urls.isEmpty()) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Precaching starts from the main thread. Its outcome decides whether
                            // the listener gets onNativeAdLoaded or onNativeAdFailed with the
                            // helper's error code.
                            NativeImageHelper.preCacheImages(context, urls, new NativeImageHelper.ImageListener() {
                                @Override
                                public void onImagesCached() {
                                    listener.onNativeAdLoaded(AppLovinStaticNativeAd.this);
                                }

                                @Override
                                public void onImagesFailedToCache(NativeErrorCode errorCode) {
                                    listener.onNativeAdFailed(errorCode);
                                }
                            });
                        }
                    });
                } else {
                    // No image URLs to fetch, so the ad counts as loaded right away.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onNativeAdLoaded(AppLovinStaticNativeAd.this);
                        }
                    });
                }
            }
        }

        @Override
        public void prepare(@NonNull final View view) {
            // Registers this ad for impression and click handling on the view; clear removes both
            // registrations.
            impressionTracker.addView(view, this);
            clickHandler.setOnClickListener(view, this);
        }

        @Override
        public void recordImpression(@NonNull final View view) {
            notifyAdImpressed();
        }
    }

    //
    // Custom Event Native Implementation
    //

    @Override
    public void loadNativeAd(@NonNull Context context, @NonNull CustomEventNativeListener listener, @NonNull Map<String, Object> localExtras, @NonNull Map<String, String> serverExtras) {
        // Without an SDK key the load fails as a configuration error before any SDK call is made.
        if (!serverExtras.containsKey("sdk_key")) {
            listener.onNativeAdFailed(NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR);

            return;
        }

        final String sdkKey = serverExtras.get("sdk_key");

        // Update user consent setting
        boolean canCollectPersonalInfo = AdsPrivacyManager.canShareUserData();
        // Consent is pushed to AppLovin before the SDK instance is fetched, so each load uses the
        // current MoPub privacy state.
        AppLovinPrivacySettings.setHasUserConsent(canCollectPersonalInfo, context);

        final AppLovinSdkSettings sdkSettings = new AppLovinSdkSettings();

        // Verbose SDK logging is turned on only while MoPub logging is enabled.
        if (LogHelper.isLogging()) {
            sdkSettings.setVerboseLogging(true);

            MoPubLog.v("AppLovinNative MoPub calling for a Native ad with server extras=" + serverExtras + ", local=" + localExtras);
        }

        final AppLovinSdk sdk = AppLovinSdk.getInstance(sdkKey, sdkSettings, context);

        // Each load gets a new impression tracker and click handler. The returned ad object is
        // also the listener for this request.
        final AppLovinStaticNativeAd staticNativeAd = new AppLovinStaticNativeAd(context, new ImpressionTracker(context), new NativeClickHandler(context), listener, sdk);

        // The result arrives later in onNativeAdsLoaded or onNativeAdsFailedToLoad on this same
        // object.
        staticNativeAd.nativeAdService.loadNextAd(staticNativeAd);
    }
}
