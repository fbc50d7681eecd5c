/*
 * MoPub custom event that loads one Mobvista native ad. loadNativeAd requires non-empty appId and
 * appKey server extras, which also initializes the Mobvista SDK, then builds a
 * MobvistaStaticNativeAd for the unitId and starts its load; otherwise it fails with a
 * configuration error. The static ad registers itself as both ad and tracking listener on an
 * MvNativeHandler. onAdLoaded copies campaign fields into the StaticNativeAd setters, precaches
 * the collected images and only then reports the ad loaded. Mobvista clicks and impressions are
 * forwarded through notifyAdClicked and notifyAdImpressed.
 */
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.Frame;
import com.mobvista.msdk.out.MvNativeHandler;
import com.mobvista.msdk.out.NativeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MobvistaNative extends CustomEventNative {

    @Override
    public void loadNativeAd(@NonNull Context context, @NonNull CustomEventNativeListener listener, @NonNull Map<String, Object> localExtras, @NonNull Map<String, String> serverExtras) {
        boolean valid = extrasAreValid(serverExtras, context);
        if (valid) {
            // unitId is not checked; it goes straight to MvNativeHandler.getNativeProperties.
            String unitId = serverExtras.get("unitId");
            MobvistaStaticNativeAd nativeAd = new MobvistaStaticNativeAd(unitId, context, new ImpressionTracker(context), new NativeClickHandler(context), listener, LocalExtrasNativeHelper.isNativeAdSmall(localExtras));
            nativeAd.loadAd();
        } else {
            listener.onNativeAdFailed(NativeErrorCode.NATIVE_ADAPTER_CONFIGURATION_ERROR);
        }
    }

    private boolean extrasAreValid(Map<String, String> map, Context context) {
        String appId = map.get("appId");
        String appKey = map.get("appKey");
        // True only when both keys are non-null and non-empty; for example, appKey "" gives false
        // and skips SDK initialization.
        boolean valid = appId != null && appId.length() > 0 && appKey != null && appKey.length() > 0;
        if (valid) {
            MobvistaUtil.init(context, appId, appKey);
        }
        return valid;
    }

    static class MobvistaStaticNativeAd extends StaticNativeAd implements NativeListener.NativeAdListener, NativeListener.NativeTrackingListener {
        public Context context;
        public Campaign campaign;
        public CustomEventNativeListener customEventNativeListener;
        public ImpressionTracker mImpressionTracker;
        public NativeClickHandler mNativeClickHandler;
        /**
         * When true, onAdLoaded skips the main image, so only icon URLs are set and precached.
         */
        public final boolean mIsNativeAdSmall;
        public MvNativeHandler nativeHandle;

        public MobvistaStaticNativeAd(String unitId, Context context, ImpressionTracker impressionTracker,
                                      @NonNull NativeClickHandler nativeClickHandler,
                                      CustomEventNativeListener customEventNativeListener, boolean isSmall) {
            this.customEventNativeListener = customEventNativeListener;
            mImpressionTracker = impressionTracker;
            mNativeClickHandler = nativeClickHandler;
            this.context = context;
            Map<String, Object> properties = MvNativeHandler.getNativeProperties(unitId);
            // Asks Mobvista for a single ad per load.
            properties.put("ad_num", 1);
            nativeHandle = new MvNativeHandler(properties, context);
            mIsNativeAdSmall = isSmall;
        }

        @Override
        public void clear(@NonNull View view) {
            this.mImpressionTracker.removeView(view);
        }

        @Override
        public void prepare(@NonNull View view) {
            // Uses the campaign stored by onAdLoaded, so a successful load must come before
            // prepare.
            this.nativeHandle.registerView(view, campaign);
        }

        @Override
        public void destroy() {
            super.destroy();
            // The base class is destroyed first, then the Mobvista handler is released.
            nativeHandle.release();
        }

        public void loadAd() {
            if (nativeHandle != null) {
                // Both listeners are set before load so that callbacks from this load reach this
                // object.
                nativeHandle.setAdListener(this);
                nativeHandle.setTrackingListener(this);
                nativeHandle.load();
            } else {
                this.customEventNativeListener.onNativeAdFailed(NativeErrorCode.UNSPECIFIED);
            }
        }

        @Override
        public void onAdClick(Campaign campaign) {
            notifyAdClicked();
        }

        /**
         * Frame, loading, download and redirection callbacks are required by the listener
         * interfaces and do nothing here.
         */
        @Override
        public void onAdFramesLoaded(List<Frame> list) {
        }

        @Override
        public void onAdLoaded(List<Campaign> list, int i) {
            List<String> imageList = new ArrayList<>();
            if (list != null && list.size() > 0) {
                // Each later campaign overwrites the asset fields and campaign, but its image URLs
                // are still appended. For example, a small ad with one campaign precaches just
                // [iconUrl].
                for (Campaign ad : list) {
                    if (!mIsNativeAdSmall) {
                        setMainImageUrl(ad.getImageUrl());
                        imageList.add(ad.getImageUrl());
                    }
                    setIconImageUrl(ad.getIconUrl());
                    imageList.add(ad.getIconUrl());
                    setStarRating(ad.getRating());
                    setCallToAction(ad.getAdCall());
                    setTitle(ad.getAppName());
                    setText(ad.getAppDesc());
                    campaign = ad;
                }
            } else {
                // A null or empty list fails with EMPTY_AD_RESPONSE and returns before any
                // caching.
                customEventNativeListener.onNativeAdFailed(NativeErrorCode.EMPTY_AD_RESPONSE);
                return;
            }
            NativeImageHelper.preCacheImages(context, imageList, new NativeImageHelper.ImageListener() {
                @Override
                public void onImagesCached() {
                    // The ad is reported loaded only after every collected image is cached.
                    customEventNativeListener.onNativeAdLoaded(MobvistaStaticNativeAd.this);
                }

                @Override
                public void onImagesFailedToCache(NativeErrorCode errorCode) {
                    customEventNativeListener.onNativeAdFailed(errorCode);
                }
            });
        }

        @Override
        public void onAdLoadError(String s) {
            // Every load error message maps to UNSPECIFIED.
            customEventNativeListener.onNativeAdFailed(NativeErrorCode.UNSPECIFIED);
        }

        @Override
        public void onDismissLoading(Campaign campaign) {
        }

        @Override
        public void onDownloadFinish(Campaign campaign) {
        }

        @Override
        public void onDownloadProgress(int i) {
        }

        @Override
        public void onDownloadStart(Campaign campaign) {
        }

        @Override
        public void onFinishRedirection(Campaign campaign, String s) {
        }

        @Override
        public boolean onInterceptDefaultLoadingDialog() {
            return false;
        }

        @Override
        public void onLoggingImpression(int i) {
            // Impressions come from Mobvista's logging callback, not from the ImpressionTracker.
            notifyAdImpressed();
        }

        @Override
        public void onRedirectionFailed(Campaign campaign, String s) {
        }

        @Override
        public void onShowLoading(Campaign campaign) {
        }

        @Override
        public void onStartRedirection(Campaign campaign, String s) {
        }

        @Override
        public void recordImpression(@NonNull View view) {
            super.recordImpression(view);
        }
    }
}
